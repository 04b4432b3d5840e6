/*
 * Drives the shooting guide, the camera screen and the album picker under Robolectric, and checks
 * the picture each path hands to the photo check. Each test makes a test image with picture and
 * passes its path to ShadowCameraPicture through a system property, which is cleared after each
 * test. It then opens the camera through the guide with openCamera, takes a shot or picks through
 * pick, and reads the saved file back with photoShown. Where the red corner lands in that bitmap
 * shows which way the app turned it. Permission tests use answer to hand the screen a result,
 * since no system dialog runs.
 */
package com.belviren.lanpai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.camera.CameraActivity;
import com.belviren.lanpai.shadows.ShadowCameraPicture;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.lanpai.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.lanpai.utils.ImageUtils;
import com.huantansheng.easyphotos.ui.AlbumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.Arrays;

import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking the photo with the camera and picking it from the album, from a size's shooting guide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraAlbumTest {
    /**
     * Tests grant or deny these three as a set; granting only CAMERA is what reaches the storage
     * dialog.
     */
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Robolectric's application, whose shadow records granted permissions and every activity any
     * screen starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this, a later test that sets no picture would still get this test's file path.
     */
    @After
    public void noPicture() {
        System.clearProperty(ShadowCameraPicture.PICTURE);
    }

    @Test
    public void shutterSavesTheUprightPictureAndOpensThePhotoCheck() throws Exception {
        // All three are granted before the guide opens, so the camera screen starts with no
        // permission dialog to answer.
        shadowOf(app).grantPermissions(CAMERA, READ, WRITE);
        // The picture is 2000 x 1500, with the red block in its top left 500 x 375.
        System.setProperty(ShadowCameraPicture.PICTURE, picture("shot.png", 2000, 1500).getPath());
        CameraActivity camera = openCamera();
        assertTrue(camera.findViewById(R.id.view_head_frame).isShown());
        assertTrue(camera.findViewById(R.id.roll_warn).isShown());
        camera.findViewById(R.id.button_tip).performClick();
        find(shownDialog(), "我知道了").performClick();

        ImageButton flash = camera.findViewById(R.id.button_flash_lamp);
        flash.performClick();
        assertEquals(R.drawable.flash_lamp_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        // Switching to the front camera reopens camera 1 and disables the flash; switching back
        // reopens camera 0 and enables it again.
        camera.findViewById(R.id.change_camera).performClick();
        assertFalse(flash.isEnabled());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.change_camera).performClick();
        assertTrue(flash.isEnabled());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        camera.findViewById(R.id.button_take).performClick();
        Bitmap saved = photoShown(1);
        // The back sensor lies turned 90 degrees: 2000 x 1500 stands up as 1500 x 2000, scaled to 1200 wide.
        assertEquals(Arrays.asList(1200, 1600), Arrays.asList(saved.getWidth(), saved.getHeight()));
        // Turned clockwise and scaled by 0.8, the red block moves to the top right, with x from
        // 900 and y below 400. So (1150, 50) is red and (50, 50) is blue.
        assertTrue(red(saved.getPixel(1150, 50)));
        assertFalse(red(saved.getPixel(50, 50)));
    }

    @Test
    public void frontCameraPictureIsTurnedTheOtherWay() throws Exception {
        shadowOf(app).grantPermissions(CAMERA, READ, WRITE);
        // The picture is 400 x 300, with red where x is below 100 and y below 75.
        System.setProperty(ShadowCameraPicture.PICTURE, picture("front.png", 400, 300).getPath());
        CameraActivity camera = openCamera();
        camera.findViewById(R.id.change_camera).performClick();
        camera.findViewById(R.id.button_take).performClick();
        Bitmap saved = photoShown(1);
        // Turned counter-clockwise, the red block ends at the bottom left, with x below 75 and y
        // from 300, so (10, 390) is red.
        assertEquals(Arrays.asList(300, 400), Arrays.asList(saved.getWidth(), saved.getHeight()));
        assertTrue(red(saved.getPixel(10, 390)));
    }

    @Test
    public void aBackSensorLyingUprightKeepsThePictureAsItIs() throws Exception {
        shadowOf(app).grantPermissions(CAMERA, READ, WRITE);
        // Camera 0 reports its sensor as upright, so nothing is turned and 2000 x 1500 only scales
        // by 0.6 to 1200 x 900.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 0;
        ShadowCamera.addCameraInfo(0, back);
        System.setProperty(ShadowCameraPicture.PICTURE, picture("upright.png", 2000, 1500).getPath());
        openCamera().findViewById(R.id.button_take).performClick();
        Bitmap saved = photoShown(1);
        assertEquals(Arrays.asList(1200, 900), Arrays.asList(saved.getWidth(), saved.getHeight()));
    }

    @Test
    public void refusedPermissionsShowWhereToGrantThem() throws Exception {
        shadowOf(app).denyPermissions(CAMERA, READ, WRITE);
        CameraActivity camera = openCamera();
        // When every requested permission is refused, the dialog names the camera; cancelling it
        // finishes the camera screen.
        answer(camera, PackageManager.PERMISSION_DENIED);
        assertTrue(find(shownDialog(), "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将相机及相关权限开关设为打开").isShown());
        find(shownDialog(), "取消").performClick();
        assertTrue(camera.isFinishing());

        // With the camera now granted, a refused answer brings the dialog that names storage read
        // and write instead.
        shadowOf(app).grantPermissions(CAMERA);
        camera = openCamera();
        answer(camera, PackageManager.PERMISSION_DENIED);
        assertTrue(find(shownDialog(), "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将存储读写及相关权限开关设为打开").isShown());

        // The guide's album button asks for permissions too, and when refused it shows the dialog
        // text kept in resources.
        TakePictureGuideActivity guide = guide();
        ((View) find(guide.findViewById(android.R.id.content), "从相册选择").getParent()).performClick();
        answer(guide, PackageManager.PERMISSION_DENIED);
        assertTrue(find(shownDialog(), app.getString(R.string.permission_dialog_content_require_storage_and_other)).isShown());
    }

    @Test
    public void albumListsThePicturesFolderAndThePickStandsUpAsItsExifSays() throws Exception {
        shadowOf(app).grantPermissions(CAMERA, READ, WRITE);
        // This is the only file placed in the public Pictures folder, so pick can assert that the
        // album lists exactly one item.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File photo = picture(new File(pictures, "photo.jpg").getPath(), 400, 300);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The file is 400 x 300 but tagged ROTATE_90, so the app must turn it to 300 x 400. Red
        // moves from the top left to the top right (x from 225, y below 100), so (290, 10) is red.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        TakePictureGuideActivity guide = guide();
        pick(guide, (View) find(guide.findViewById(android.R.id.content), "从相册选择").getParent());
        // TYPE 2 marks an album pick; the shutter path above expects 1.
        Bitmap saved = photoShown(2);
        assertEquals(Arrays.asList(300, 400), Arrays.asList(saved.getWidth(), saved.getHeight()));
        assertTrue(red(saved.getPixel(290, 10)));

        // The camera screen's own album button yields the same upright picture, 300 pixels wide.
        CameraActivity camera = openCamera();
        pick(camera, camera.findViewById(R.id.phone_alume));
        assertEquals(300, photoShown(2).getWidth());
    }

    /** Taps the album button, sees the one picture listed, picks it and hands the album's answer back. */
    private void pick(Activity screen, View albumButton) {
        albumButton.performClick();
        // Robolectric does not start the album itself, so its intent is taken here and the
        // activity is built from it by hand.
        Intent albumIntent = shadowOf(app).getNextStartedActivity();
        Activity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        GridView grid = (GridView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // receiveResult finds the request code by matching the started intent, so the original
        // album intent must be passed back.
        shadowOf(screen).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /**
     * A minimal Goods, with a name and two colour codes, is enough for the guide to start.
     */
    private TakePictureGuideActivity guide() {
        Goods goods = new Goods();
        goods.goodsName = "一寸";
        goods.bgClrJson = Arrays.asList(0, 1);
        Intent intent = new Intent(app, TakePictureGuideActivity.class).putExtra("goods", goods);
        // visible() attaches the window, so isShown checks pass and clicks reach views.
        return Robolectric.buildActivity(TakePictureGuideActivity.class, intent).setup().visible().get();
    }

    /** Taps the guide's camera button and opens the screen it starts. */
    private CameraActivity openCamera() {
        TakePictureGuideActivity guide = guide();
        ((View) find(guide.findViewById(android.R.id.content), "拍照").getParent()).performClick();
        // getNextStartedActivity removes the intent it returns, so each call consumes the one that
        // this tap queued.
        return Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
    }

    /** The system's answer to the screen's last permission request. */
    private static void answer(Activity activity, int result) {
        // Robolectric shows no permission dialog, so the screen's recorded request is answered
        // directly.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same result, so a partly granted request cannot be
        // expressed with this helper.
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Waits for the photo check to open with this TYPE and returns the picture the Model holds. */
    private Bitmap photoShown(int type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The intent appears only once saving is done, so waitFor polls for it; the one-slot array
        // lets the lambda hand it out.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PhotoShowActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(type, next[0].getIntExtra("TYPE", 0));
        // The file is decoded fresh from the path the Model singleton holds, so the checks see
        // what was written to disk.
        return BitmapFactory.decodeFile(Model.getInstance().getOriginalPath());
    }

    private static boolean red(int pixel) {
        // Thresholds rather than exact equality allow for colours blurred by scaling or
        // compression; pure blue has red 0 and fails.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 50;
    }

    /** A picture whose top left corner is red and the rest blue, saved at path (a bare name goes to the cache). */
    private File picture(String path, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Integer division sets the block size: for 400 x 300 the red block is 100 x 75.
        for (int x = 0; x < width / 4; x++) {
            for (int y = 0; y < height / 4; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = path.contains("/") ? new File(path) : new File(app.getCacheDir(), path);
        return ImageUtils.saveBitmapFormat(bitmap, file.getPath(), 100, true);
    }
}
