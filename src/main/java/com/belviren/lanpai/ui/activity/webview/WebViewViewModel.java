/*
 * Saves an image taken from the web page to external storage and then opens it with a viewer. An
 * http or https source is loaded into a Bitmap by Glide on the main thread. Any other source is
 * treated as inline data, and the text from its first comma on is decoded as Base64. Both paths
 * end in saveBitmap, which writes the file, scans it into the media store, opens it, shows a toast
 * and dismisses the progress dialog that saveImage showed.
 */
package com.belviren.lanpai.ui.activity.webview;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.bean.bean.H5DownloadImg;
import com.belviren.lanpai.utils.ImageUtils;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.SdCardUtils;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.lordanor.provider.FileProvider7;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class WebViewViewModel extends BaseViewModel {

    private static final String TAG = WebViewViewModel.class.getSimpleName();

    public WebViewViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveImage(H5DownloadImg downloadImg) {
        showDialog("下载中...");
        // run() is called directly, so the task runs on the caller's thread, not on a new one.
        new SaveImageTask(downloadImg).run();
    }

    private class SaveImageTask implements Runnable {
        private H5DownloadImg imageData;

        SaveImageTask(H5DownloadImg imageData) {
            this.imageData = imageData;
        }

        @Override
        public void run() {
            // The "http" prefix also matches "https" URLs.
            if (imageData.url.startsWith("http")) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide is started with the application context, so the load is not tied
                        // to an activity's lifecycle.
                        RequestBuilder<Bitmap> builder = Glide.with(BaseApplication.getContext()).asBitmap();
                        builder.load(imageData.url);
                        builder.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                saveBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed load shows a toast and closes the progress dialog, and
                                // nothing is written.
                                ToastUtils.showLongToast("图片保失败");
                                dismissDialog();
                            }
                        });
                    }
                });
            } else {
                int index = imageData.url.indexOf(",");
                // Without a comma there is no data part to decode, so the save fails at once.
                if (index < 0) {
                    ToastUtils.showLongToast("图片保失败");
                    dismissDialog();
                    return;
                }
                // The substring starts at the comma itself, which decodeBase64 skips. For "p,ABCD",
                // index is 1 and img is ",ABCD".
                String img = imageData.url.substring(index, imageData.url.length());
                LogUtils.log(TAG, "img:" + img);
                Bitmap bitmap = ImageUtils.decodeBase64(img);
                saveBitmap(bitmap);
            }
        }

        private void saveBitmap(Bitmap bitmap) {
            // The file goes under "idsuipai/" in external storage, as in
            // <external>/idsuipai/pdv<millis>.jpg. It is written at quality 100.
            File file = new File(Environment.getExternalStorageDirectory(), "idsuipai/" + imageData.path);
            ImageUtils.saveBitmap(bitmap, file.getAbsolutePath(), 100);
            SdCardUtils.scanFile(getContext(), file.getPath());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The same FileProvider7 helper as the camera path builds a content Uri for the saved
            // file so a viewer can open it as image/jpeg.
            intent.setDataAndType(FileProvider7.getUriGrantingAccess(BaseApplication.getContext(), file, intent), "image/jpeg");
            getContext().startActivity(intent);
            ToastUtils.showLongToast("图片保存成功:" + file.getAbsolutePath());
            // Dismissal is posted to the main thread because the Base64 path runs saveBitmap on
            // whatever thread called saveImage.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
        }
    }
}
