/*
 * Holds one gallery item's file path, media store id and byte size, filled by GalleryUtils; only
 * the path can be read back.
 */
package com.belviren.lanpai.utils;

public class GalleryEntity {
    private String path;
    private int mediaId;
    private int size;

    public void setPath(String path) {
        this.path = path;
    }

    public void setMediaId(int id) {
        this.mediaId = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }
}
