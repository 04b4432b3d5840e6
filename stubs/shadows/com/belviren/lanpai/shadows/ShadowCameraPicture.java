// Stand-in for the phone's camera hardware under Robolectric: a back camera and a front one, and a shutter that hands on
// the JPEG of the image file named by the system property "lanpai.camera.picture" (Robolectric's own camera hands back an empty JPEG).
package com.belviren.lanpai.shadows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class ShadowCameraPicture extends ShadowCamera {
    public static final String PICTURE = "lanpai.camera.picture";

    @RealObject
    private Camera camera;

    /** Without cameras set by the test, the device has a back camera (id 0) and a front one (id 1), sensors turned as a phone's. */
    @Implementation
    protected static int getNumberOfCameras() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
            addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        }
        return ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        String path = System.getProperty(PICTURE);
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null || jpeg == null) {
            super.takePicture(shutter, raw, jpeg);
            return;
        }
        if (shutter != null) {
            shutter.onShutter();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        jpeg.onPictureTaken(out.toByteArray(), camera);
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }
}
