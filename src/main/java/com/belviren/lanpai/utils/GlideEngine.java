/*
 * Supplies the EasyPhotos image engine with Glide loaders: a photo with a cross-fade, a GIF shown
 * as a still bitmap or animated, and a blocking fetch of a sized bitmap. One shared instance is
 * created lazily through double-checked locking; the volatile field makes the fully built object
 * visible to other threads that read it without the lock.
 */
package com.belviren.lanpai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.concurrent.ExecutionException;

/**
 * Image Loader
 */

public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri);
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // asBitmap decodes a GIF to a single still frame, so no animation plays.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(uri);
        builder.into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif();
        builder.load(uri);
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(uri);
        // submit(width, height).get() blocks the calling thread until the bitmap is ready and
        // rethrows load failures as ExecutionException; Glide does not allow this wait on the main
        // thread.
        return builder.submit(width, height).get();
    }

}
