/*
 * Empty marker interface with no methods; CameraActivity implements it but gets nothing from it.
 */
package com.belviren.lanpai.camera;

public interface CamOpenOverCallback {
}
