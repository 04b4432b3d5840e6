/*
 * Full-screen capture screen for a portrait photo. Once camera and storage permissions are
 * granted, it starts the camera preview, shows a rotating tip line and the newest gallery
 * thumbnail, and lets the user shoot, switch lens, toggle flash or pick an album image. The
 * permission flow passes back and forth between checkPermissions and onRequestPermissionsResult
 * until both grants exist or a settings dialog appears. A captured frame is rotated, scaled and
 * compressed on a worker pool in saveCapturedPhoto, and an album pick is decoded and saved in
 * onActivityResult. Both paths hand the result to Model before PhotoShowActivity is opened on the
 * main thread, and the camera runs between onResume and onPause, which also raise and restore
 * screen brightness.
 */
package com.belviren.lanpai.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseActivity;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.event.Event;
import com.belviren.lanpai.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.lanpai.ui.dialog.TakePictureGuideDialog;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.GalleryEntity;
import com.belviren.lanpai.utils.GalleryUtils;
import com.belviren.lanpai.utils.GlideEngine;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ViewSwitcher.ViewFactory so tipSwitcher can build its text views through makeView.
 */
public class CameraActivity extends BaseActivity implements ViewSwitcher.ViewFactory, CamOpenOverCallback {
    /**
     * Intent extra key read in onCreate; start() puts 1, and any other launch gets the default 0.
     */
    private static final String TYPE = "TYPE";
    /**
     * Request codes for the two permission steps; onRequestPermissionsResult tells the steps apart
     * by them.
     */
    private static final int REQUEST_CODE_CAMERA = 101;
    private static final int REQUEST_CODE_STORAGE = 102;

    TextView noCameraTip;
    com.google.android.cameraview.CameraView cameraView;
    ImageView headFrameView;
    View lineLeft;
    View lineRight;
    View lineTop;
    ImageButton switchCameraButton;
    ImageButton flashButton;
    ImageView tipButton;
    RelativeLayout dockTop;
    TextSwitcher tipSwitcher;
    ImageView takePhotoButton;
    RelativeLayout dockBottom;
    private ImageView cancelButton;
    private ImageView albumThumb;
    private RelativeLayout headPortrait;
    private View addLineView;

    /**
     * Five tips shown in turn by tipSwitcher; nextTipIndex wraps around at this length.
     */
    String[] tips = new String[]{
            " 注意光线均匀", "不要佩戴眼镜", "正对镜头，双耳漏出", "注意纯色墙做背景", "避免衣服和背景同色"
    };
    boolean takingPicture = false;
    /**
     * Is 1 when launched via start(); updateCameraViewState reveals the tip, portrait and
     * switch-lens views only in that case.
     */
    private int type;

    /**
     * One listener shared by every button, dispatching on view id; bindListeners attaches it.
     */
    private View.OnClickListener clickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.button_flash_lamp:
                            toggleFlash();
                            break;
                        case R.id.button_take:
                            // The result arrives asynchronously in the onPictureTaken callback
                            // registered in bindListeners.
                            cameraView.takePicture();
                            break;
                        case R.id.button_tip:
                            TakePictureGuideDialog dialog = TakePictureGuideDialog.create(CameraActivity.this);
                            dialog.showDialog();
                            break;
                        case R.id.change_camera:
                            // Facing 0 switches to 1 with the flash button disabled; facing 1
                            // switches back to 0 with it enabled.
                            if (cameraView.getFacing() == 0) {
                                flashButton.setEnabled(false);
                                cameraView.setFacing(1);
                            } else {
                                flashButton.setEnabled(true);
                                cameraView.setFacing(0);
                            }
                            // When flash was on before the lens change, flash value 1 is applied
                            // to the camera again.
                            if (flashMode == CameraView.FlashMode.On) {
                                flashMode = CameraView.FlashMode.On;
                                cameraView.setFlash(1);
                            }
                            break;
                        case R.id.cancel:
                            finish();
                            break;
                        case R.id.phone_alume:
                            // Single-pick album without puzzle or clean menus; request code 100 is
                            // what onActivityResult matches.
                            AlbumBuilder singlePicMode = EasyPhotos.createAlbum(CameraActivity.this, false, GlideEngine.getInstance());
                            singlePicMode.setPuzzleMenu(false);
                            singlePicMode.setCleanMenu(false);
                            singlePicMode.start(100);
                            break;
                        default:
                            break;
                    }
                }
            };
    /**
     * Created in initTipSwitcher and cancelled in onDestroy.
     */
    private Timer tipTimer;
    /**
     * Starts Off, so the first press of the flash button turns the flash on.
     */
    private CameraView.FlashMode flashMode = CameraView.FlashMode.Off;
    /**
     * Brightness saved in onResume and restored in onPause after being multiplied by 255.
     */
    private float originalBrightness;

    /**
     * Flips between Off and On, keeping flashMode, the camera flash value (1 on, 0 off) and the
     * button icon in step; any other mode is left untouched.
     */
    private void toggleFlash() {
        if (flashMode == CameraView.FlashMode.Off) {
            LogUtils.logError("CameraActivity", "=======  on");
            flashMode = CameraView.FlashMode.On;
            cameraView.setFlash(1);
            flashButton.setImageResource(R.drawable.flash_lamp_on);
        } else if (flashMode == CameraView.FlashMode.On) {
            LogUtils.logError("CameraActivity", "=======  off");
            cameraView.setFlash(0);
            flashMode = CameraView.FlashMode.Off;
            flashButton.setImageResource(R.drawable.flash_lamp_off);
        }
    }

    /**
     * Two-step gate: camera first, then read and write storage. Each request returns early, and
     * onRequestPermissionsResult calls back here after a grant, so the next step runs then. The
     * camera starts and the thumbnail loads only when all three permissions are held.
     */
    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen permissionGen = PermissionGen.with(this);
            permissionGen.addRequestCode(REQUEST_CODE_CAMERA);
            permissionGen.permissions(new String[]{Manifest.permission.CAMERA});
            permissionGen.request();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            loadLatestPhotoThumb();
            return;
        }
        PermissionGen permissionGen = PermissionGen.with(this);
        permissionGen.addRequestCode(REQUEST_CODE_STORAGE);
        permissionGen.permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        permissionGen.request();
    }

    /**
     * Must run after onCreate looks up the views, since every listener is attached to those
     * fields.
     */
    private void bindListeners() {
        flashButton.setOnClickListener(clickListener);
        switchCameraButton.setOnClickListener(clickListener);
        tipButton.setOnClickListener(clickListener);
        albumThumb.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        takePhotoButton.setOnClickListener(clickListener);
        cameraView.addCallback(new com.google.android.cameraview.CameraView.Callback() {
            @Override
            public void onCameraClosed(com.google.android.cameraview.CameraView cameraView) {
                super.onCameraClosed(cameraView);
            }

            @Override
            public void onCameraError(com.google.android.cameraview.CameraView view) {
                super.onCameraError(view);
                // On a camera error the preview and portrait overlay give way to the no-camera
                // tip.
                noCameraTip.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.GONE);
                headPortrait.setVisibility(View.GONE);
            }

            @Override
            public void onCameraOpened(com.google.android.cameraview.CameraView view) {
                super.onCameraOpened(view);
                cameraView.setVisibility(View.VISIBLE);
                // updateCameraViewState hides the preview before start, so this is where the
                // camera controls become visible.
                showCameraViews();
            }

            @Override
            public void onPictureTaken(com.google.android.cameraview.CameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);
                takingPicture = false;
                // The loading indicator shows only while the screen is resumed; decoding and
                // saving run on a worker pool so the main thread is not blocked.
                if (resumed) {
                    progressHud.showLoading(getString(R.string.loading));
                }
                ThreadUtils.runOnMediumPool(new Runnable() {
                    @Override
                    public void run() {
                        saveCapturedPhoto(data);
                    }
                });
            }
        });
    }

    /**
     * Next tip position with wrap-around: with five tips, index 4 gives 5, which exceeds 4, so 5 -
     * 5 = 0.
     */
    private int nextTipIndex() {
        int nextIndex = tipIndex + 1;
        if (nextIndex > tips.length - 1) {
            nextIndex = nextIndex - tips.length;
        }
        return nextIndex;
    }

    /**
     * Unlike updateCameraViewState, reveals every camera control whatever the type.
     */
    private void showCameraViews() {
        showLines();
        switchCameraButton.setVisibility(View.VISIBLE);
        flashButton.setVisibility(View.VISIBLE);
        noCameraTip.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        headFrameView.setVisibility(View.VISIBLE);
        tipButton.setVisibility(View.VISIBLE);
        headPortrait.setVisibility(View.VISIBLE);
        tipSwitcher.setVisibility(View.VISIBLE);
        dockBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Position -1 finishes the screen; position 0, the only item, opens the app's settings page
     * and leaves this screen open.
     */
    private void showCameraPermissionDialog() {
        new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将相机及相关权限开关设为打开", "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) {
                    finish();
                } else if (position == 0) {
                    openAppSettings();
                }
            }
        }).show();
    }

    /**
     * Shown when the permission result holds no grant entries; it has the same buttons as the
     * camera-only dialog.
     */
    private void showCameraAndStoragePermissionDialog() {
        new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将相机、存储读写及相关权限开关设为打开", "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) {
                    finish();
                } else if (position == 0) {
                    openAppSettings();
                }
            }
        }).show();
    }

    private void showLines() {
        lineLeft.setVisibility(View.VISIBLE);
        lineRight.setVisibility(View.VISIBLE);
        lineTop.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other two dialogs, going to settings also finishes this screen.
     */
    private void showStoragePermissionDialog() {
        new AlertView("权限管理", "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将存储读写及相关权限开关设为打开", "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) {
                    finish();
                } else if (position == 0) {
                    openAppSettings();
                    finish();
                }
            }
        }).show();
    }

    // Posts a tick to the handler so the tip text rotates.
    private class TextShowTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's thread, so the text is not changed here but posted through the
            // handler; what = 1 is the value handleCustomMessage checks.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * When a navigation bar exists, sizes the addLineView spacer to that bar's height; onCreate
     * sets translucent navigation, so content can lie under the bar.
     */
    private void adjustPreviewHeight() {
        if (hasNavigationBar(this)) {
            int navigationHeight = getNavigationBarHeight();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) addLineView.getLayoutParams();
            lp.height = navigationHeight;
            addLineView.setLayoutParams(lp);
        }
    }

    /**
     * updateCameraViewState runs before start, while the camera is not yet open, so the no-camera
     * tip shows until onCameraOpened reveals the preview.
     */
    private void startCamera() {
        updateCameraViewState();
        cameraView.start();
    }

    /**
     * Shows the first entry that GalleryUtils returns, with disk and memory caching off so each
     * load fetches the image again; with no entries the thumbnail keeps its layout image.
     */
    private void loadLatestPhotoThumb() {
        List<GalleryEntity> list = GalleryUtils.loadGalleryItems(this);
        if (list != null && !list.isEmpty()) {
            GalleryEntity latestPhoto = list.get(0);
            Glide.with(this).load(latestPhoto.getPath()).apply(new RequestOptions().placeholder(R.mipmap.take_photo_no_photo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(
                    albumThumb);
        }
    }

    private void openAppSettings() {
        ApkUtils.openAppSettings(this, getPackageName());
    }

    /**
     * The flash button and bottom dock are shown in both branches.
     */
    private void updateCameraViewState() {
        flashButton.setVisibility(View.VISIBLE);
        if (!cameraView.isCameraOpened()) {
            noCameraTip.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);
            headPortrait.setVisibility(View.GONE);
        } else {
            if (type == 1) {
                tipButton.setVisibility(View.VISIBLE);
                headPortrait.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.VISIBLE);
                tipSwitcher.setVisibility(View.VISIBLE);
            }
            noCameraTip.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
        }
        dockBottom.setVisibility(View.VISIBLE);
    }

    private void updateTipText() {
        tipSwitcher.setText(tips[tipIndex]);
    }

    /**
     * Event.PAY closes this screen, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event event) {
        switch (event.event) {
            case Event.PAY:
                finish();
                break;
            default:
                break;
        }
    }

    int tipIndex = 0;

    /**
     * The factory must be set before the switcher shows text; the timer fires after 1 ms and then
     * every 3000 ms.
     */
    public void initTipSwitcher() {
        tipSwitcher.setFactory(this);
        tipSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        tipSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        tipTimer = new Timer();
        tipTimer.scheduleAtFixedRate(new TextShowTask(), 1, 3000);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tips[tipIndex]);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = ScreenUtil.dpToPx(10.0F);
        lp.rightMargin = ScreenUtil.dpToPx(10.0F);
        textView.setLayoutParams(lp);
        return textView;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (resumed) {
                progressHud.showLoading(getString(R.string.loading));
            }
            ThreadUtils.runOnMediumPool(new Runnable() {
                @Override
                public void run() {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    if (resultPhotos != null && !resultPhotos.isEmpty()) {
                        final Photo photo = resultPhotos.get(0);
                        Bitmap selectedBitmap = ImageUtils.decodeRotatedFile(photo.path, 1280, 1280);
                        if (selectedBitmap != null) {
                            String cameraCacheDir = FileUtils.getCacheDir2();
                            String imagePath = cameraCacheDir + "/" + new Date().getTime() + ".jpg";
                            ImageUtils.saveBitmap(selectedBitmap, imagePath, 100);
                            Model.getInstance().setOriginalPath(imagePath);
                            openPhotoShow(true);
                        } else {
                            // A null bitmap dismisses the loading indicator and shows a toast
                            // asking for another pick.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressHud.dismiss();
                                    ToastUtils.showLongToast("所选图片路径无效，请重新选择");
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before super.onCreate and setContentView, since
        // requestWindowFeature fails once content has been added; the screen stays on and
        // fullscreen, with a translucent navigation bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(TYPE, 0);
        headFrameView = findViewById(R.id.view_head_frame);
        lineRight = findViewById(R.id.line_right);
        lineLeft = findViewById(R.id.line_left);
        cameraView = findViewById(R.id.view_camera);
        switchCameraButton = findViewById(R.id.change_camera);
        dockTop = findViewById(R.id.view_dock_top);
        lineTop = findViewById(R.id.line_top);
        flashButton = findViewById(R.id.button_flash_lamp);
        takePhotoButton = findViewById(R.id.button_take);
        tipButton = findViewById(R.id.button_tip);
        noCameraTip = findViewById(R.id.view_no_camera_tip);
        tipSwitcher = findViewById(R.id.roll_warn);
        dockBottom = findViewById(R.id.view_dock_bottom);
        albumThumb = findViewById(R.id.phone_alume);
        cancelButton = findViewById(R.id.cancel);
        headPortrait = findViewById(R.id.head_portrait);
        addLineView = findViewById(R.id.add_line);
        // Order matters: views are looked up first, then come tips, listeners and spacer height,
        // and finally the permission gate, which may start the camera.
        initTipSwitcher();
        initProgressHud();
        bindListeners();
        adjustPreviewHeight();
        checkPermissions();
    }

    public void initProgressHud() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The timer and camera are released only when both references exist.
        if (tipTimer != null && cameraView != null) {
            tipTimer.cancel();
            cameraView.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The camera stops on every pause; onResume restarts it through checkPermissions.
        cameraView.stop();
        ScreenUtil.setBrightness(this, (int) (originalBrightness * 255));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No grant entries lead to the combined dialog, and a denied camera or storage result
        // leads to its own dialog. Anything else, including a storage result with fewer than two
        // entries, re-runs checkPermissions to move to the next step.
        if (grantResults != null && grantResults.length >= 1) {
            if (requestCode == REQUEST_CODE_CAMERA && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showCameraPermissionDialog();
            } else if (requestCode == REQUEST_CODE_STORAGE && grantResults.length >= 2 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                showStoragePermissionDialog();
            } else {
                checkPermissions();
            }
        } else {
            showCameraAndStoragePermissionDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saves the current brightness, then forces full brightness 255 while this screen is in
        // front.
        originalBrightness = ScreenUtil.getBrightness(this);
        ScreenUtil.setBrightness(this, 255);
        try {
            // Skipped once a camera error or failed open has hidden the preview, so resume does
            // not retry the camera; any exception from the check is only printed.
            if (cameraView.getVisibility() == View.VISIBLE) {
                checkPermissions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onResume(this);
    }

    /**
     * Sets TYPE to 1, which enables the tip, portrait and lens-switch views.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(TYPE, 1);
        context.startActivity(intent);
    }

    @Override
    public void handleCustomMessage(Message msg) {
        super.handleCustomMessage(msg);
        // What 1 is the tick that TextShowTask posts; it advances tipIndex and shows that tip.
        if (msg.what == 1) {
            tipIndex = nextTipIndex();
            updateTipText();
        }
    }

    /**
     * Runs on a worker pool. Decodes the JPEG bytes and rotates them by the camera rotation,
     * adding 180 for facing 1, whose image is also passed through applyColorMatrix with 0. The
     * bitmap is then scaled and compressed, cached in Model, and the preview screen is opened; any
     * exception becomes a toast.
     */
    private void saveCapturedPhoto(byte[] data) {
        Bitmap photoBitmap;
        try {
            photoBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            if (cameraView.getFacing() == 0) {
                matrix.postRotate(cameraView.getCameraRotation());
                Bitmap rotatePhotoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                // createBitmap can hand back the same object when no transform is needed, so the
                // source is recycled only when a new bitmap was made.
                if (rotatePhotoBitmap != photoBitmap) {
                    ImageUtils.recycleBitmap(photoBitmap);
                }
                photoBitmap = rotatePhotoBitmap;
            } else if (cameraView.getFacing() == 1) {
                matrix.postRotate(cameraView.getCameraRotation() + 180);
                Bitmap reversePhotoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                Bitmap frontReversePhotoBitmap = ImageUtils.applyColorMatrix(reversePhotoBitmap, 0);
                // Both intermediates are recycled; only the color-matrix output is kept.
                ImageUtils.recycleBitmap(photoBitmap);
                ImageUtils.recycleBitmap(reversePhotoBitmap);
                photoBitmap = frontReversePhotoBitmap;
            }
            // Catches a null from applyColorMatrix, or from decoding when facing is neither 0 nor
            // 1; a null decode with facing 0 or 1 throws inside createBitmap and lands in the
            // catch.
            if (photoBitmap == null) {
                showCaptureError("拍摄错误");
                return;
            }
            // Widths of 1200 or more are scaled to 1200 keeping the aspect ratio: 3000 by 4000
            // gives 1200 / 3000 × 4000 = 1600, so 1200 by 1600.
            final int requestWidth = 1200;
            if (photoBitmap.getWidth() >= requestWidth) {
                int requestHeight = (int) (requestWidth / ((float) photoBitmap.getWidth()) * photoBitmap.getHeight());
                photoBitmap = ImageUtils.scaleBitmap(photoBitmap, requestWidth, requestHeight);
            }
            // The compressed bitmap is handed to Model before the preview screen opens.
            final Bitmap bitmap2 = ImageUtils.compressTo1M(photoBitmap);
            Model.getInstance().cacheOriginalPhoto(bitmap2);
            openPhotoShow(false);
        } catch (Exception exception) {
            exception.printStackTrace();
            showCaptureError(getString(R.string.take_photo_error));
        }
    }

    /**
     * Posts to the main thread because callers run on the worker pool.
     */
    private void showCaptureError(final String text) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                ToastUtils.showLongToast(text);
            }
        });
    }

    /**
     * Hops to the main thread to dismiss loading, then opens the check screen for album picks or
     * the preview screen for captures; nothing opens if this screen is finishing.
     */
    private void openPhotoShow(final boolean fromAlbum) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CameraActivity.this.dismissProgress();
                LogUtils.logDebug("CameraActivity", "--------------------2");
                if (isFinishing()) {
                    return;
                }
                if (fromAlbum) {
                    PhotoShowActivity.startFromCheck(CameraActivity.this);
                } else {
                    PhotoShowActivity.startFromPreview(CameraActivity.this);
                }
            }
        });
    }
}
