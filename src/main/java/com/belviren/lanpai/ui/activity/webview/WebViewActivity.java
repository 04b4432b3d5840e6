/*
 * Shows a web page whose URL arrives in the launch intent, inside a bridge WebView with a title
 * bar and back navigation through the page history. When a page file input opens, the chrome
 * client stores the page callback and shows a camera, gallery or cancel dialog. Missing
 * permissions are requested first, and onRequestPermissionsResult then resumes the stored choice.
 * The camera or gallery result comes back to onActivityResult under request code 2 or 1 and goes
 * to the stored callback, which is cleared so it is answered only once. Long-pressing an image
 * offers to save it through the view model, and downloads are handed to another app.
 */
package com.belviren.lanpai.ui.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.bean.H5DownloadImg;
import com.belviren.lanpai.databinding.ActivityWebViewShowBinding;
import com.belviren.lanpai.http.webview.HttpDnsBridgeWebViewClient;
import com.belviren.lanpai.utils.ApkUtils;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.lordanor.provider.FileProvider7;

import java.io.File;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseActivity;

public class WebViewActivity extends BaseActivity<ActivityWebViewShowBinding, WebViewViewModel> implements View.OnLongClickListener {

    private static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * The "URL" and "title" extras are read back by initWebView, initTitleBar and onReceivedTitle.
     * A null or empty title lets the page's own title fill the bar.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Held in a field so onDestroy can drop the reference.
     */
    private MyBridgeWebViewClient bridgeClient;
    /**
     * Single-Uri form of the page callback. onActivityResult uses it only when filePathCallback is
     * null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Content Uri of the file the camera is asked to write into. For request code 2,
     * onActivityResult passes this Uri to the page instead of reading the returned intent.
     */
    private Uri imageUri;
    /**
     * Last dialog choice: 0 is camera, 1 is gallery, 2 is cancel. Kept so
     * onRequestPermissionsResult can continue with the same action once permission is granted.
     */
    private int chooseIndex;
    /**
     * Pending answer for a page file input, set by onShowFileChooser. Each path that answers it
     * passes a value and then sets the field to null.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private void launchCamera() {
        //发出拍照意图
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go in a "pdv" folder under the root path. mkdir creates only this last level, so
        // the root path must already exist.
        String dirctory = FileUtils.getRootPath() + "/pdv";
        File file = new File(dirctory);
        if (!file.exists()) {
            file.mkdir();
        }
        // The millisecond timestamp gives each capture its own name, as in
        // <root>/pdv/<millis>.jpg.
        String mFilePath = dirctory + "/" + new java.util.Date().getTime() + ".jpg";
        LogUtils.log(TAG, "initNormalImage: mFilePath>>" + mFilePath);
        File mCameraFile = new File(mFilePath);
        // The Uri is stored in the field before the camera starts, because the result for request
        // code 2 is answered from imageUri.
        imageUri = FileProvider7.getUriGrantingAccess(BaseApplication.getContext(), mCameraFile, captureIntent);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(captureIntent, 2);
    }

    private void initWebView() {
        String url = getIntent().getStringExtra("URL");
        // Network images are blocked in the settings below and unblocked in
        // MyBridgeWebViewClient.onPageFinished, so text is laid out before images load.
        WebSettings webSettings = binding.webView.getSettings();
        //允许WebView使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        //是否允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置是否使用 viewport
        webSettings.setUseWideViewPort(true);
        //内容缩放至屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // 缩放级别
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // 优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置页面加载完后显示图片
        webSettings.setBlockNetworkImage(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        //WebView接管HTTP DNS解析
        bridgeClient = new MyBridgeWebViewClient(binding.webView, url);

        //绑定webViewClient
        binding.webView.setWebViewClient(bridgeClient);

        // Handles web permission prompts, page titles and file inputs.
        binding.webView.setWebChromeClient(new MyChromeWebViewClient());
        //下载链接交给系统打开
        binding.webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Long-press is routed to onLongClick, which offers to save the pressed image.
        binding.webView.setOnLongClickListener(this);
        // Loading comes last so that every client and listener is in place before the first page
        // starts.
        binding.webView.loadUrl(url);
    }

    private void showChooseDialog() {
        // The item order fixes the indexes that both `which` and chooseIndex are compared against.
        String[] array = {"相机", "选择照片", "取消"};

        AlertDialog alertDialog = null;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(WebViewActivity.this);
        builder1.setTitle("请选择");
        // Dismissing with back or a tap outside still answers the page with null, so the file
        // input is not left waiting.
        builder1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelFileChooser();
            }
        });
        builder1.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saved before the permission checks so a later permission result knows which
                // action to run.
                chooseIndex = which;
                if (which == 2) {
                    cancelFileChooser();
                    dialog.dismiss();
                    return;
                }

                // Both permissions granted runs the action at once. Otherwise only the missing
                // ones are requested, with code 101 for camera, 102 for storage and 103 for both.
                // Both choices, gallery included, need the camera and write permissions here.
                if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WebViewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    if (which == 0) {
                        launchCamera();
                    } else if (which == 1) {
                        openGallery();
                    }
                } else if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WebViewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //请求相机权限
                    PermissionGen permissionGen = PermissionGen.with(WebViewActivity.this);
                    permissionGen.addRequestCode(101);
                    permissionGen.permissions(new String[]{Manifest.permission.CAMERA});
                    permissionGen.request();
                } else if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WebViewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //请求存储权限
                    PermissionGen permissionGen = PermissionGen.with(WebViewActivity.this);
                    // The storage request asks for read as well as write, so grantResults[0] is
                    // the write result.
                    permissionGen.addRequestCode(102);
                    permissionGen.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionGen.request();
                } else {
                    PermissionGen permissionGen = PermissionGen.with(WebViewActivity.this);
                    permissionGen.addRequestCode(103);
                    permissionGen.permissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionGen.request();
                }
                // The dialog closes even when a request is pending. The page callback then stays
                // open until onRequestPermissionsResult answers or resumes it.
                dialog.dismiss();
            }
        });
        alertDialog = builder1.create();
        alertDialog.show();
    }

    private void openGallery() {
        // Opens any app that returns one openable image. Its result arrives in onActivityResult as
        // request code 1.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
    }

    private void openAppSettings() {
        ApkUtils.openAppSettings(this, getPackageName());
    }

    /**
     * Answers with null so the page sees that nothing was chosen. Clearing the field prevents a
     * second answer.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void initView() {
        //沉浸式状态栏
        ViewUtils.applyImmersiveBar(this);
        // The title bar is set up before the web view, because onReceivedTitle may write into it
        // once loading starts.
        initTitleBar();
        initWebView();
    }

    /**
     * @描述 初始化标题栏
     */
    public void initTitleBar() {
        // May be null, in which case onReceivedTitle shows the page title instead.
        String title = getIntent().getStringExtra("title");

        //左标题栏
        binding.titleBar.setLeftImage(R.drawable.selector_nav_back_black);
        binding.titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.onBackPressed();
            }
        });
        //标题
        binding.titleBar.setTitleText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 comes from openGallery and code 2 from launchCamera.
        if (requestCode == 1) {
            if (null == uploadMessage && null == filePathCallback) {
                return;
            }
            // Null when the user cancelled or no intent came back. Used only on the single-Uri
            // path.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != filePathCallback) {
                // The array callback goes through handleFileResult, which also reads multi-item
                // ClipData and clears the field.
                handleFileResult(requestCode, resultCode, intent);
            } else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 2) {
            if (null != filePathCallback) {
                LogUtils.log(TAG, "onActivityResult: imgUri>>" + imageUri);
                // A cancelled capture gives null, so the page sees no file. For example,
                // RESULT_CANCELED passes null even though imageUri is set. The single-Uri branch
                // below passes imageUri whatever the result code.
                Uri[] uris = resultCode == RESULT_OK && imageUri != null ? new Uri[]{imageUri} : null;
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            } else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(imageUri);
                uploadMessage = null;
            }
        }
    }

    /**
     * @描述 WebViewActivity:按下返回按钮,返回上一个页面
     */
    @Override
    public void onBackPressed() {
        // Back steps through web history first and closes the activity only when there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @描述 WebViewActivity: 退出时销毁WebView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The zoom controls are turned off and the view is hidden before destroy() releases the
        // WebView.
        binding.webView.getSettings().setBuiltInZoomControls(false);
        bridgeClient = null;
        binding.webView.setVisibility(View.GONE);
        if (binding.webView != null) {
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The hit test describes the element last touched. For IMAGE_TYPE, getExtra holds the
        // image source, which may be an http URL or an inline data string; the view model handles
        // both.
        final WebView.HitTestResult result = binding.webView.getHitTestResult();
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            // 弹出保存图片的对话框
            AlertView alertView = new AlertView(null, null, "取消", new String[]{"保存照片"},
                    null, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        String img = result.getExtra();
                        LogUtils.log(TAG, "extra:" + img);
                        H5DownloadImg h5DownloadImg = new H5DownloadImg();
                        h5DownloadImg.url = result.getExtra();
                        // A file name such as pdv<millis>.jpg. The view model places it under an
                        // "idsuipai" folder.
                        h5DownloadImg.path = "pdv" + new Date().getTime() + ".jpg";
                        viewModel.saveImage(h5DownloadImg);
                    }
                }
            }, true);
            alertView.show();
        }
        // Returning false leaves the WebView's own long-press handling in place.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so the page is answered with
        // null and nothing else is done.
        if (grantResults.length == 0) {
            cancelFileChooser();
            return;
        }

        // grantResults follows the order of the requested permissions: [camera] for 101, [write,
        // read] for 102 and [camera, write, read] for 103. Only the first one or two entries are
        // checked.
        if (requestCode == 101) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                cancelFileChooser();
                AlertView alertView = new AlertView("权限管理",
                        "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将相机及相关权限开关设为打开",
                        "取消", new String[]{"去设置"},
                        null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only position 0, "去设置", acts. Other positions do nothing.
                        if (position == -1) ;
                        else {
                            switch (position) {
                                case 0:
                                    openAppSettings();
                                    break;
                            }
                        }
                    }
                });
                alertView.show();
                return;
            }
        } else if (requestCode == 102) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                cancelFileChooser();
                AlertView alertView = new AlertView("权限管理",
                        "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将读写及相关权限开关设为打开",
                        "取消", new String[]{"去设置"},
                        null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == -1) ;
                        else {
                            switch (position) {
                                case 0:
                                    openAppSettings();
                                    // For storage (102), the activity also closes after opening
                                    // settings, while the camera case (101) stays open.
                                    finish();
                                    break;
                            }
                        }
                    }
                });
                alertView.show();
                return;
            }
        } else if (requestCode == 103) {
            // Either the camera or the write permission being denied stops the action. The camera
            // denial is reported first when both are denied.
            if ((grantResults[0] != PackageManager.PERMISSION_GRANTED) ||
                    (grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                cancelFileChooser();
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertView alertView = new AlertView("权限管理",
                            "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将相机及相关权限开关设为打开",
                            "取消", new String[]{"去设置"},
                            null, this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == -1) ;
                            else {
                                switch (position) {
                                    case 0:
                                        openAppSettings();
                                        finish();
                                        break;
                                }
                            }
                        }
                    });
                    alertView.show();
                    return;
                } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    AlertView alertView = new AlertView("权限管理",
                            "为能正常使用App，请前往\"设置-应用管理-懒拍证件照-权限\",将读写及相关权限开关设为打开",
                            "取消", new String[]{"去设置"},
                            null, this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == -1) ;
                            else {
                                switch (position) {
                                    case 0:
                                        openAppSettings();
                                        finish();
                                        break;
                                }
                            }
                        }
                    });
                    alertView.show();
                    return;
                }
            }
        }
        // Reached only when every checked permission was granted. It resumes the stored choice.
        // Cancel (2) never gets here because the dialog returns before requesting anything.
        if (chooseIndex == 0) {
            launchCamera();
        } else if (chooseIndex == 1) {
            openGallery();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Chrome client for web permission prompts, page titles and file inputs.
     */
    private class MyChromeWebViewClient extends WebChromeClient {
        // 经用户确认后授予网页请求的资源权限
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // The dialog cannot be cancelled, so the request always ends in grant or deny. "允许"
            // grants every resource the page asked for.
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
            builder.setTitle("权限请求");
            builder.setMessage(request.getOrigin() + " 请求使用相机或麦克风，是否允许？");
            builder.setCancelable(false);
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    request.grant(request.getResources());
                }
            });
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    request.deny();
                }
            });
            builder.create().show();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title passed in the intent takes precedence. The page title is shown only when
            // none was given.
            String curTitle = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(curTitle)) {
                binding.titleBar.setTitleText(title);
            }
        }

        /**
         * Returning true makes this activity answer filePathCallback. The callback is kept in the
         * field until it is answered with a result, or with null on cancel or permission denial,
         * and cleared.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored before the dialog opens. Each dialog outcome later answers
            // it, either with a result or with null.
            WebViewActivity.this.filePathCallback = filePathCallback;
            showChooseDialog();
            return true;
        }
    }

    /**
     * Turns a gallery result into the Uri array for the page callback. The callback then gets null
     * if the result was cancelled or carried no data.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1) return;
        if (filePathCallback == null) return;
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries a multi-item selection, and each item Uri is copied into the
                // array in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array. For example, three clip
                // items plus a data string give an array of one.
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered and cleared here, so onActivityResult does not answer it again.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Bridge client that, by its base type, takes over DNS resolution for page loads. The
     * overrides below add image unblocking and dialog dismissal.
     */
    private class MyBridgeWebViewClient extends HttpDnsBridgeWebViewClient {

        MyBridgeWebViewClient(BridgeWebView webView, String url) {
            super(webView, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * @描述 WebViewActivity:页面加载结束
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes the setBlockNetworkImage(true) from initWebView, so images load once the page
            // has finished loading.
            view.getSettings().setBlockNetworkImage(false);
            WebViewActivity.this.dismissDialog();
        }

        /**
         * @描述 WebViewActivity:页面开始加载
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog is dismissed when loading starts, when it finishes and on error, so no
            // loading state leaves it open.
            WebViewActivity.this.dismissDialog();
        }

        /**
         * @描述 WebViewActivity:加载发生错误执行
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            WebViewActivity.this.dismissDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Downloads are not handled in the WebView. The URL is opened with ACTION_VIEW by whichever
     * app claims it.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Layout inflated by the base class through data binding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view_show;
    }

    /**
     * Binding variable id that the base class binds the view model to.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
