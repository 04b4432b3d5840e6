/*
 * Shows a live preview from the legacy android.hardware.Camera API and lets a single-finger touch
 * pick a focus area. The surface callback drives the lifecycle: creation opens the camera and
 * reports the outcome to the creating listener, each surface change picks preview and picture
 * sizes that fit the view's aspect ratio and applies JPEG, flash and focus settings before
 * starting the preview, and destruction stops and releases the camera. The fields camera,
 * cameraError and the captured view size are shared by these steps. setZoom and applyFlashMode
 * only have an effect while a camera is open.
 */
package com.belviren.lanpai.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.belviren.lanpai.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraView extends SurfaceView {

    private static final String TAG = CameraView.class.getSimpleName();
    /**
     * Measured view size, captured on the first surface change; zero means not yet captured. It is
     * the target that preview sizes are matched against.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Id passed to Camera.open and getCameraInfo; nothing in this class changes it from 0.
     */
    private int cameraId = 0;
    private boolean surfaceReady = false;
    /**
     * Set when opening fails; configureCamera then does nothing, and surfaceDestroyed only
     * releases the camera.
     */
    private boolean cameraError = false;
    /**
     * Turned on by a successful open; configureCamera starts the preview only when it is set.
     */
    private boolean previewEnabled = false;
    private Camera.Parameters cameraParameters;
    /**
     * Last flash mode applied to an open camera; it is reapplied on each surface change when the
     * device lists it.
     */
    private FlashMode flashMode = FlashMode.Off;
    private Camera camera;
    private SurfaceHolder.Callback surfaceCallback = new HolderCallBack();
    private OnCameraCreatingListener cameraCreatingListener;
    private SizeChangeCallback sizeChangeCallback;
    int defaultCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT; // Default to FRONT camera
    /**
     * Last zoom level the camera accepted through setZoom.
     */
    private int zoomLevel=0;
    public CameraView(Context context) {
        super(context);
        // In the layout editor no surface callback is registered, so no camera is opened.
        if (!isInEditMode()) {
            init(context, null, 0);
        }
    }


    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0);
        }
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    /**************************
     * Method Implementations
     ***************************/

    public int getCameraId() {
        return cameraId;
    }


    /**
     * Degrees for setDisplayOrientation, recomputed from the current display rotation on every
     * call.
     */
    public int getCameraRotation() {
        int cameraRotation = calculateCameraRotation(cameraId);

        return cameraRotation;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();

        // 仅单点触摸时对焦
        if (event.getPointerCount() == 1) {
            // Map view pixels to the camera area space (-1000 to 1000, sensor orientation).
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // The matrix maps camera area units to view pixels: mirror X for the front camera,
            // rotate like the display, scale 2000 units onto the view size and move the origin to
            // the view centre. Inverting it turns a touch into area units. Example: a tap at the
            // view centre maps to (0, 0), and when getCameraRotation returns 0 on a back camera
            // the top-left corner maps to (-1000, -1000).
            Matrix matrix = new Matrix();
            matrix.setScale(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
            matrix.postRotate(getCameraRotation());
            matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            matrix.invert(matrix);
            // A copy is transformed so that super still receives the untouched event; the copy is
            // recycled once focusing has been requested.
            MotionEvent focusEvent = MotionEvent.obtain(event);
            focusEvent.transform(matrix);
            // With no open camera, getParameters throws inside focusAtPoint and its catch absorbs
            // the exception.
            focusAtPoint(focusEvent, camera);
            focusEvent.recycle();
        }
        return super.onTouchEvent(event);
    }


    public void setFlashMode(FlashMode flashMode) {
        applyFlashMode(flashMode);
    }


    public void setOnCameraCreatingListener(OnCameraCreatingListener listener) {
        cameraCreatingListener = listener;
    }

    public void setSizeChangeCallback(SizeChangeCallback sizeChangeCallback) {
        this.sizeChangeCallback = sizeChangeCallback;
    }

    /**
     * Does nothing without an open camera or without zoom support. zoomLevel is stored only after
     * setParameters returns, so a level the camera rejects throws before the field changes.
     */
    public void setZoom(int zoomLevel) {
        if(camera == null) {
            return;
        }
        Camera.Parameters p;
        // Prefers the cached cameraParameters object when it is set; otherwise it reads a fresh
        // copy from the camera.
        if (cameraParameters != null) {
            p = cameraParameters;
        } else {
            p = camera.getParameters();
        }

        if (!p.isZoomSupported()) {
            return;
        }
        p.setZoom(zoomLevel);
        camera.setParameters(p);
        this.zoomLevel = zoomLevel;
    }
    /**************************
     * Interface
     ***************************/
    public interface SizeChangeCallback {

        /**
         * CameraView 的大小改变的时候回调
         */
        void onSizeChanged(final int width, final int height);
    }

    public interface OnCameraCreatingListener {
        /**
         * This method will be called in surfaceCreated()
         *
         * @param hasError   hasError true for error during camera initialization
         */
        void onCameraCreated(CameraView cameraView, boolean hasError);
    }

    /**************************
     * Classes
     ***************************/
    public enum FlashMode {

        /**
         * 自动闪光，系统决定是否开启闪光灯
         */
        Auto(Camera.Parameters.FLASH_MODE_AUTO),
        /**
         * 拍照时闪光灯总是开启
         */
        On(Camera.Parameters.FLASH_MODE_ON),
        /**
         * 拍照时闪光灯总是关闭
         */
        Off(Camera.Parameters.FLASH_MODE_OFF),
        /**
         * 打开闪光灯并保持
         */
        StayOn(Camera.Parameters.FLASH_MODE_TORCH);

        /**
         * 闪光灯模式
         */

        public final String modeParam;

        /**===========================
         * Constructor
         *==========================
         */
        FlashMode(final String modeParam) {
            this.modeParam = modeParam;
        }
    }

    /**
     * Ties the camera to the surface: creation opens it, each change (which follows creation and
     * any resize) configures it, and destruction releases it.
     */
    private class HolderCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            openCamera(holder);
        }

        @Override
        public void surfaceChanged(final SurfaceHolder holder, final int format,
                                   final int width, final int height) {
            configureCamera(holder, format, width, height);
        }

        @Override
        public void surfaceDestroyed(final SurfaceHolder holder) {
            // After release camera is nulled, so setZoom and applyFlashMode become no-ops until
            // the next surfaceCreated.
            surfaceReady = false;
            if (camera != null) {
                // After a failed open there is no running preview, but Camera.open may have
                // succeeded before setPreviewDisplay threw, so the camera is still released.
                if (cameraError) {
                    camera.release();
                    camera = null;
                } else {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    /**
     * Callers pass the short side first, so the target ratio height / width is always long /
     * short; for example, a 1920x1080 preview gives 1.778. The list is sorted in place by
     * ascending width, so the first pass returns the narrowest size within 0.01 of the target and
     * wider than 2400, for example 4000x2250.
     */
    private Camera.Size findPicSize(List<Camera.Size> mSupportedSizes, int width, int height) {
        if (mSupportedSizes == null) return null;
        Camera.Size optimalSize = null;

        sortSizesByWidth(mSupportedSizes);


        //遍历支持的尺寸
        for (Camera.Size previewSize : mSupportedSizes) {
            LogUtils.debug(TAG, "getPicSupportSize: size.width>>" + previewSize.width + "   height>>" + previewSize.height);
        }


        double ASPECT_TOLERANCE = 0.01;
        double targetRatio = (double) height / width;  //计算应该的尺寸比例
        double minDiff = Double.MAX_VALUE;


        for (Camera.Size size : mSupportedSizes) {
            double ratio = (double) size.width / size.height;  //计算镜头实际支持的尺寸比例
            // Only a size that matches the ratio and is wider than 2400 ends the search; smaller
            // matching sizes are passed over.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (size.width > 2400) {

                LogUtils.debug(TAG, "getPicSupportSize: 第一次就找到了picSize>>" + "   width>>" + size.width + "  height>>" + size.height);
                optimalSize = size;

                break;
            }

        }

        //遍历支持的尺寸
        if (optimalSize == null) {
            // In the fallback, a size qualifies when its ratio gap is below the last qualifier's
            // gap plus 0.1, and minDiff becomes that gap. Because the list is ascending, the last
            // qualifier wins. Example with target 1.778: 640x480 (gap 0.444) qualifies, 1280x720
            // (gap 0) qualifies and sets minDiff to 0, and 2592x1944 (gap 0.444) fails, so
            // 1280x720 is returned.
            double optimalRatio = 0.1;



            for (Camera.Size size : mSupportedSizes) {

                double ratio = (double) size.width / size.height;

                double diff = (targetRatio) - ratio;
                if (Math.abs(diff) < minDiff + optimalRatio) {
                    minDiff = Math.abs(diff);
                    //比例相同取宽大的
                    if (optimalSize == null || optimalSize.width < size.width) {
                        optimalSize = size;

                    }

                }
            }
        }

        if (optimalSize != null) {
            LogUtils.debug(TAG, "getPicSupportSize: optimalSize.width>>" + optimalSize.width + "  height>>" + optimalSize.height);
        }

        // For a non-empty list the first size in the fallback always qualifies against
        // Double.MAX_VALUE, so null means the list was null or empty.
        return optimalSize;
    }


    /**************************
     * Private Methods
     ***************************/
    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        // Only registers the callback; the camera is not opened until the surface exists.
        SurfaceHolder holder = getHolder();
        holder.addCallback(surfaceCallback);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Returns early when the mode is already current. Without an open camera the request is
     * dropped and flashMode keeps its old value, so the next surface change applies the old mode.
     */
    public void applyFlashMode(FlashMode flashMode) {
        if (this.flashMode == flashMode) {
            return;
        }
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(flashMode.modeParam);
            camera.setParameters(p);
            this.flashMode = flashMode;
        }
    }

    /**
     * 根据imgWidth和imgHeight尽可能选出一个接近的尺寸
     *
     * @param list Camera 支持的任意尺寸列表
     */
    @NonNull
    private Camera.Size findPreviewSize(List<Camera.Size> list, int imgWidth, int imgHeight) {
        // The target is imgHeight / imgWidth, while each size's ratio is width / height; a
        // 1080x2340 portrait view gives a target of 2.167. The first pass keeps the widest size
        // within 0.01 of that ratio, in the camera's list order without sorting. Null comes back
        // for a null or empty list.
        if (list == null) return null;

        double ASPECT_TOLERANCE = 0.01;
        double targetRatio = ((double) imgHeight / imgWidth);  //计算应该的尺寸比例
        double minDiff = Double.MAX_VALUE;

        Camera.Size optimalSize = null;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("screen:width->" + imgWidth + "   height->" + imgHeight + "\n");
        int count = 1;
        for (Camera.Size size : list) {
            stringBuilder.append("第" + count + "次:width->" + size.width + "   height:" + size.height + "\n");
            count++;
            double ratio = (double) size.width / size.height;  //计算镜头实际支持的尺寸比例
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue; //比例不同跳过
            //比例相同取宽大的
            if (optimalSize == null || optimalSize.width < size.width) {
                optimalSize = size;
            }
        }
        if (optimalSize != null) {
            String msg = "getOptimalPreviewSizeX: 第一次获取PicSpportSize为:" + optimalSize.width + "   " + optimalSize.height + "\n";
            stringBuilder.append(msg);
            LogUtils.debug(TAG, msg);

        }

        //遍历支持的预览尺寸
        if (optimalSize == null) {
            // Same loose rule as findPicSize, but over the unsorted list: a size qualifies when
            // its gap is under the last qualifier's gap plus 0.1, and it replaces the current pick
            // only if it is wider.
            double optimalRatio = 0.1;

            for (Camera.Size size : list) {
                stringBuilder.append("第" + count + "次:width->" + size.width + "   height:" + size.height + "\n");
                count++;
                double ratio = (double) size.width / size.height;

                double diff = targetRatio - ratio;
                if (Math.abs(diff) < minDiff + optimalRatio) {
                    minDiff = Math.abs(diff);
                    //比例相同取宽大的
                    if (optimalSize == null || optimalSize.width < size.width) {
                        optimalSize = size;

                    }

                }
            }
        }

        return optimalSize;
    }


    /**
     * Order matters. The preview size is chosen before the picture size because the picture search
     * reads the preview size back from p. initFocusModeAuto runs after setAutoFocus, so auto focus
     * replaces continuous-picture whenever the device lists it.
     */
    private void configureCamera(SurfaceHolder holder, int format, int width, int height) {

        if (cameraError || camera == null) {
            return;
        }

        // The size is captured once from the measured view, so later resizes of this view keep the
        // first values.
        if (screenHeight == 0 || screenWidth == 0) {
            screenWidth = getMeasuredWidth();
            screenHeight = getMeasuredHeight();
            LogUtils.debug(TAG, "screen size____>>>>> : " + getMeasuredWidth() + "  " + getMeasuredHeight());
        }


        Camera.Parameters p = camera.getParameters();
        configureParameters(p);

        setThumbnailQuality(p);

        setPicQuality(p);

        setFlashParameters(p);
        setAutoFocus(p);
        initFocusModeAuto(p);
        camera.setDisplayOrientation(getCameraRotation());


        // The surface was already attached in openCamera, so the preview can start as soon as the
        // parameters are set.
        if (previewEnabled) {
            camera.startPreview();
        }

    }

    /**
     * 初始化自动对焦
     */
    private void initFocusModeAuto(Camera.Parameters p) {
        // The previous mode is kept so it can be restored if the camera rejects auto focus. The
        // retry is not caught, so a second rejection reaches the caller.
        String initFocusMode = p.getFocusMode();
        LogUtils.debug(TAG, "initFocusModeAuto: focusMode>>" + initFocusMode);
        List<String> focusModesList = p.getSupportedFocusModes();
        if (focusModesList.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();
            p.setFocusMode(initFocusMode);
            camera.setParameters(p);
        }

    }

    private void setFlashParameters(Camera.Parameters p) {
        List<String> supportedFlashModes = p.getSupportedFlashModes();
        // A null list means the device reports no flash modes. A stored mode the device does not
        // list is skipped rather than applied.
        if (supportedFlashModes == null || !supportedFlashModes.contains(flashMode.modeParam)) {
            return;
        }
        p.setFlashMode(flashMode.modeParam);
        try {
            camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 设置缩略图的质量
     */
    private void setThumbnailQuality(Camera.Parameters p) {
        // 100 is the top of the 1 to 100 JPEG quality range for the embedded thumbnail.
        p.setJpegThumbnailQuality(100);
        try {
            camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置照片格式和质量
     */
    private void setPicQuality(Camera.Parameters p) {
        //设置图片格式
        p.setPictureFormat(ImageFormat.JPEG);
        //设置照片质量
        p.setJpegQuality(70);

        try {
            camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自动聚焦
     */
    private void setAutoFocus(Camera.Parameters p) {
        List<String> focusModesList = p.getSupportedFocusModes();
        // check if continuous-picture focus mode is available on the camera
        if (focusModesList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            // Any autofocus cycle already running is cancelled before the camera switches into
            // continuous-picture mode.
            camera.cancelAutoFocus();
        }
        try {
            camera.setParameters(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void configureParameters(Camera.Parameters parameters) {
        // The listener already received the chosen preview size. If the combined setParameters
        // then fails, it receives a second call, this time with the screen size.
        setOptimalPreviewSize(parameters);
        setPictureSizeToPreview(parameters);
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
            notifySizeChanged(screenWidth, screenHeight);
        }
    }

    private void setOptimalPreviewSize(final Camera.Parameters parameters) {

        List<Camera.Size> mSupportedSizes = parameters.getSupportedPreviewSizes();
        Camera.Size size = findPreviewSize(mSupportedSizes, screenWidth, screenHeight);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            notifySizeChanged(size.width, size.height);
        }
    }

    /**
     * Set picture size to preview ratio
     */
    private void setPictureSizeToPreview(final Camera.Parameters parameters) {
        Camera.Size previewSize = parameters.getPreviewSize();
        List<Camera.Size> supportedSizes = parameters.getSupportedPictureSizes();


        // The arguments are swapped so findPicSize always gets the short side first. For example,
        // a 1920x1080 preview takes the else branch as (1080, 1920), giving a target of 1.778.
        if (previewSize.height > previewSize.width) {
            Camera.Size pictureSize = findPicSize(supportedSizes, previewSize.width, previewSize.height);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }

        } else {
            Camera.Size pictureSize = findPicSize(supportedSizes, previewSize.height, previewSize.width);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }

        }
    }

    /**
     * surfaceReady becomes true even after a failure, and the listener hears the outcome either
     * way. If open succeeds but setPreviewDisplay throws, camera stays non-null with cameraError
     * set.
     */
    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(holder);
            cameraError = false;
            previewEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
            cameraError = true;
        }
        surfaceReady = true;
        if (cameraCreatingListener != null) {
            cameraCreatingListener.onCameraCreated(this, cameraError);
        }
    }


    /**
     * The front camera result is negated to undo the mirror: orientation 270 with display 0 gives
     * 270, then (360 - 270) % 360 = 90. For the back camera, orientation 90 with display 90 gives
     * (90 - 90 + 360) % 360 = 0; adding 360 keeps the modulo non-negative.
     */
    private int calculateCameraRotation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation();
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }


        return result;
    }


    /**
     * Converts the Surface rotation constant to degrees, with 0 for any unmatched value. The
     * view's context must be an Activity, or the cast throws ClassCastException.
     */
    private int getDisplayRotation() {
        //屏幕是否翻转
        Activity activity = (Activity) getContext();
        int rotate = activity.getWindowManager().getDefaultDisplay().getRotation();
        int cameraRotationOffset = 0;

        switch (rotate) {
            case Surface.ROTATION_0:
                cameraRotationOffset += 0;
                break;
            case Surface.ROTATION_90:
                cameraRotationOffset += 90;
                break;
            case Surface.ROTATION_180:
                cameraRotationOffset += 180;
                break;
            case Surface.ROTATION_270:
                cameraRotationOffset += 270;
                break;
        }

        return cameraRotationOffset;
    }

    /**
     * Sorts in place, so the caller's list from getSupportedPictureSizes is reordered.
     */
    private void sortSizesByWidth(List<Camera.Size> sizes) {
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                return lhs.width - rhs.width;
            }
        });
    }


    /**
     * Expects the event coordinates already in camera area units (-1000 to 1000). A running
     * autofocus is cancelled before the new area is set, and weight 500 sits mid-range of 1 to
     * 1000. Devices reporting zero focus areas still run autoFocus, just without an area. Every
     * exception, including one from a null camera, is caught and printed.
     */
    private static void focusAtPoint(MotionEvent event, Camera camera) {
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            Rect focusRect = calculateFocusRect(event.getX(), event.getY(),
                    1.5f, size);
            camera.cancelAutoFocus();
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(focusRect, 500));
                parameters.setFocusAreas(focusAreas);
                camera.setParameters(parameters);
            } else {
                Log.i(TAG, "focus areas not supported");
            }
            final String currentFocusMode = parameters.getFocusMode();

            final Camera.AutoFocusCallback callback = new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {

                        camera.cancelAutoFocus();
                        camera.getParameters().setFocusMode(currentFocusMode);
                        // On the one model matched by this Build.MODEL check the camera goes back
                        // to auto focus; every other device returns to continuous-picture when it
                        // is supported.
                        if (!Build.MODEL.equals("KORIDY H30")) {

                            Camera.Parameters parameters = camera.getParameters();
                            List<String> focusModesList = parameters.getSupportedFocusModes();
                            if (focusModesList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            }
                            camera.setParameters(parameters);
                        } else {
                            Camera.Parameters parameters = camera.getParameters();
                            List<String> focusModesList = parameters.getSupportedFocusModes();
                            if (focusModesList.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            }
                            camera.setParameters(parameters);
                        }


                    }
                }
            };

            camera.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Build a focus rect of 300 around the touch position x:y, clamped to the {@link Camera.Area} range -1000 to 1000.
     */
    private static Rect calculateFocusRect(float x, float y, float coefficient, Camera.Size previewSize) {
        // The rectangle reaches 300 units on each side, so it is 600 wide before clamping. A tap
        // at (900, 0) gives left 600 and right 1200, clamped to 1000. Only the edge that crosses
        // the range is clamped, so areas near a border shrink rather than shift.
        int focusAreaSize = 300;
        int areaSize = (int) (focusAreaSize);
        int left = (int) (x - areaSize);
        int right = (int) (x + areaSize);
        int top = (int) (y - areaSize);
        int bottom = (int) (y + areaSize);
        if (left < -1000) {
            left = -1000;
        }
        if (top < -1000) {
            top = -1000;
        }
        if (right > 1000) {
            right = 1000;
        }
        if (bottom > 1000) {
            bottom = 1000;
        }
        return new Rect(left, top, right, bottom);
    }


    private void notifySizeChanged(int width, int height) {
        if (sizeChangeCallback != null) {
            sizeChangeCallback.onSizeChanged(width, height);
        }
    }

}
