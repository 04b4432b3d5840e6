/*
 * Records a photo by file path; only the path survives serialization.
 */
package com.belviren.lanpai.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class CachePhoto implements Serializable {

    private static final long serialVersionUID = 91;
    public String bitmapPath;

    /**
     * Transient, so after deserialization this is null and the image must be reloaded from
     * bitmapPath.
     */
    public transient Bitmap bitmap;
}
