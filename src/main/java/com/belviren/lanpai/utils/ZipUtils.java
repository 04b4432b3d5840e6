/*
 * Extracts the first entry of a zip archive into a given file and returns true only when an entry
 * was copied. Any exception makes it return false after printing the stack trace, and the streams
 * and the ZipFile are closed in finally in every case.
 */
package com.belviren.lanpai.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {


    /**
     * 解压,提取压缩包中的第一个文件到内部存储器
     * @param zipFile
     * @param extractFilePath
     * @return
     */
    public static boolean extractFirstEntry(String zipFile,String extractFilePath){
        boolean result = false;
        InputStream  is = null;
        FileOutputStream os = null;
        ZipFile zf = null;
        try {
            File file = new File(zipFile);
            File extractFile = new File(extractFilePath);
            // The target file is created before the archive is opened, so it may be left empty
            // when extraction fails or the archive has no entries.
            if (!extractFile.exists()){
                extractFile.createNewFile();
            }
            zf = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            if (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                is =zf.getInputStream(entry);
                os = new FileOutputStream(extractFile);
                int len;
                // Copies one byte per read call until read returns -1 at the end of the entry.
                while((len=is.read()) != -1) {
                    os.write(len);
                }
                result = true;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally{
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            if (zf != null){
                try {
                    zf.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }
}
