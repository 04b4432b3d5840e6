/*
 * Keeps AddressModel's region data current from a zipped region JSON at a given URL. The zip is
 * downloaded into the cache directory and unpacked into a cached region.json. That text is checked
 * to parse as a JSON object and loaded into AddressModel. The shared preference "file_key" holds
 * the URL of the last accepted download; when it equals the new URL and both files exist, the
 * cached file is loaded without downloading. getAddressJson supplies fallback text: the cached
 * region.json when it parses, otherwise the bundled asset.
 */
package com.belviren.lanpai.bean.address;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.http.base.ResultCallbackProgress2;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.IoUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ZipUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressUpdateManager {

    private static volatile AddressUpdateManager instance;

    private AddressUpdateManager() {
    }

    /**
     * The lock is taken on every call; the inner block locks the same monitor again, which Java
     * allows because monitors are reentrant.
     */
    public static AddressUpdateManager getInstance() {
        synchronized (AddressUpdateManager.class) {
            if (instance == null) {
                synchronized (AddressUpdateManager.class) {
                    instance = new AddressUpdateManager();
                }
            }
        }
        return instance;
    }

    private int downloadState = 0;

    @NonNull
    private String readRegionJsonFromAssets() {
        AssetManager am = BaseApplication.getContext().getAssets();
        BufferedReader br = null;
        try {
            //获取输入流
            InputStream is = am.open("region.json");
            br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            IoUtils.closeQuietly(br);
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            if (br != null) {
                IoUtils.closeQuietly(br);
            }
            return "";
        }
    }

    /**
     * 更新地址库文件
     *
     * @param url 下载地址
     */
    public void updateAddressData(final String url) {
        // "" when no download has been accepted yet.
        String key = SPUtil.getInstance().getString("file_key", "");

        //原key等于新key，直接加载本地文件
        if (TextUtils.equals(key, url) && getZipFile(url).exists() && getRegionFile().exists()) {
            // getAddressJson re-checks the cached file, so a region.json that no longer parses
            // loads the asset instead.
            AddressModel.getInstance().loadFromJson(getAddressJson());
            return;
        }

        // The previous zip is found by deriving its name from the stored URL again; with no stored
        // key that name is "address.zip". Deleting is best effort, and a failure is only logged.
        File oldFile = getZipFile(SPUtil.getInstance().getString("file_key", ""));

        if (oldFile.exists()) {
            //  文件删除失败
            if (!oldFile.delete()) {
                LogUtils.d("AddressUpdateManager", "success: 文件删除失败");
            }
        }

        // The zip is written to getZipFile(url), the same path onResponse unpacks from.
        downloadZip(url, new ResultCallbackProgress2() {

            @Override
            public void onResponse(@NonNull Response response) {
                LogUtils.i("AddressUpdateManager", "success: 下载成功 解压文件");
                // When unpacking fails, or the file reads back null or empty, nothing is reloaded,
                // the key is not saved, and AddressModel keeps what it held.
                if (ZipUtils.extractFirstEntry(getZipFile(url).getAbsolutePath(), getRegionFile().getAbsolutePath())) {
                    String region_json = FileUtils.readFile(getRegionFile().getAbsolutePath());
                    if (region_json != null && !StringUtils.isEmpty(region_json)) {
                        // file_key is written only after the text parses as a JSON object and has
                        // been loaded, so a rejected download leaves the old key and the next call
                        // downloads again.
                        try {
                            //测试能否正确的把获取的地址转成json
                            JSONObject testJson = new JSONObject(region_json);
                            // 更新内存中的地址库
                            AddressModel.getInstance().loadFromJson(region_json);
                            //保存地址库下载的key
                            SPUtil.getInstance().putString("file_key", url);
                        } catch (JSONException e) {
                            // The rejected text is already in region.json, so getAddressJson fails
                            // to parse it and returns the asset text.
                            e.printStackTrace();
                            //获取的地址有问题便使用旧的地址库
                            AddressModel.getInstance().loadFromJson(getAddressJson());
                            return;
                        } catch (Exception e) {
                            // Other exceptions leave AddressModel as loadFromJson left it and the
                            // key unsaved.
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // On download failure, the cached region.json is used if it still parses,
                // otherwise the asset; the old zip has already been deleted at this point.
                LogUtils.i("AddressUpdateManager", "onFailure: 下载失败 使用旧地址库");
                AddressModel.getInstance().loadFromJson(getAddressJson());
            }

            @Override
            public void onProgress(long total, long progress) {
                LogUtils.a("AddressUpdateManager", "progress() called with: total = [" + total + "], progress = [" + progress + "]");
            }
        });
    }

    /**
     * Set lazily by getRegionFile and shared by every call.
     */
    private static File regionFile;

    @NonNull
    public String getAddressJson() {
        File regionFile = getRegionFile();
        String region_json = "";
        if (regionFile.exists()) {
            region_json = FileUtils.readFile(regionFile.getAbsolutePath());
            if (!StringUtils.isEmpty(region_json)) {
                try {
                    //测试获取的地址数据库是否有问题
                    JSONObject testJson = new JSONObject(region_json);
                } catch (JSONException e) {
                    //返回自带的地址库
                    e.printStackTrace();
                    region_json = readRegionJsonFromAssets();
                }
            } else {
                //返回自带的地址库
                region_json = readRegionJsonFromAssets();
            }
        } else {
            //返回自带的地址库
            region_json = readRegionJsonFromAssets();
        }
        return region_json;
    }


    /**
     * 根据下载地址获取对应网络地址库文件
     *
     * @param url 地址库文件网络地址
     * @return 网络地址库文件本地保存文件
     */
    private File getZipFile(String url) {
        // Two URLs map to the same zip file when their last path segments match up to the last
        // dot.
        String dir = FileUtils.getCacheDir2();

        String fileNameStr = "";

        if (!TextUtils.isEmpty(url)) {
            // Takes the text between the last '/' and the last '.'. For example,
            // ".../region_a.zip" gives "region_aaddress.zip", and an empty url gives
            // "address.zip". If the last segment has no '.', the whole segment is used.
            int start = url.lastIndexOf("/") + 1;
            int end = url.lastIndexOf(".");
            fileNameStr = url.substring(start, end >= start ? end : url.length());
        }
        //同个目录下，后缀为.zip
        File file = new File(dir, fileNameStr + "address.zip");
        return file;
    }

    /**
     * 下载地址库 zip文件
     */
    private void downloadZip(String url, ResultCallbackProgress2 callbackProgress) {


        // Only the destination path is chosen here; the transfer and the progress and result
        // callbacks are left to OkHttpManager2 and the callback object.
        OkHttpManager2.download(url, getZipFile(url), callbackProgress);

    }

    /**
     * 地址json文件
     */
    public File getRegionFile() {
        // Double-checked lazy initialisation: the cache directory is resolved once, and every
        // later call returns the same File, which extraction writes and both readers read.
        if (regionFile == null) {
            synchronized (AddressUpdateManager.class) {
                if (regionFile == null) {

                    String dir2 = FileUtils.getCacheDir2();

                    regionFile = new File(dir2, "region.json");
                }
            }
        }
        return regionFile;
    }


}
