/*
 * Plain pair of a download url string and a path string.
 */
package com.belviren.lanpai.bean.bean;

public class H5DownloadImg {

    public String url;
    public String path;
}
