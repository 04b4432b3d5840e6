/*
 * Holds an upload request; unlike its siblings it neither extends Event nor implements
 * Serializable.
 */
package com.belviren.lanpai.bean.event;

import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;

public class PhotoUploadSuccessEvent {
    public YunPhotoUploadRequest yunPhotoUploadRequest;
}
