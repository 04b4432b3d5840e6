/*
 * Backs the guide screen with bindable product text and color flags and with the two ways of
 * getting a photo. loadGoods fills the title, subtitle and four flags from a Goods. openAlbum
 * either requests both storage permissions with code 321, whose result the activity sends back
 * into openAlbum, or opens the album with request code 100, which the activity's result handler
 * expects. Both click handlers log an analytics event before acting.
 */
package com.belviren.lanpai.ui.activity.guide;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.camera.CameraActivity;
import com.belviren.lanpai.utils.GlideEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Objects;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class TakePictureGuideViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    /**
     * Each flag is true when bgClrJson contains its own number, 0 to 3; the declaration order does
     * not matter.
     */
    public final ObservableBoolean hasColorOption0 = new ObservableBoolean(false);
    public final ObservableBoolean hasColorOption2 = new ObservableBoolean(false);
    public final ObservableBoolean hasColorOption1 = new ObservableBoolean(false);
    public final ObservableBoolean hasColorOption3 = new ObservableBoolean(false);

    private Goods goods;

    public TakePictureGuideViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGoods(Goods goods) {
        // A null goods throws NullPointerException here before any field changes.
        this.goods = Objects.requireNonNull(goods);

        hasColorOption0.set(goods.bgClrJson.contains(0));
        hasColorOption2.set(goods.bgClrJson.contains(2));
        hasColorOption1.set(goods.bgClrJson.contains(1));
        hasColorOption3.set(goods.bgClrJson.contains(3));

        this.title.set(goods.goodsName);

        String subtitle;
        if (!TextUtils.isEmpty(goods.showWidthForUser) && !TextUtils.isEmpty(goods.showHeightForUser)) {
            // The unit text is stripped from the display sizes, for example "35mm" with unit "mm"
            // becomes "35".
            final String width1 = goods.showWidthForUser.replace(goods.unit, "").trim(),
                    height1 = goods.showHeightForUser.replace(goods.unit, "").trim();

            // 适用于返回 像素 单位的尺寸信息
            int id = context.getString(R.string.px).equals(goods.unit)
                    ? R.string.take_picture_guide_subheading_px
                    : R.string.take_picture_guide_subheading_mm;

            subtitle = context.getString(id, width1, height1);
        } else {
            // Without display sizes, the numeric photoWidth and photoHeight are always formatted
            // with the mm template, whatever the unit.
            subtitle = context.getString(R.string.take_picture_guide_subheading_mm, String.valueOf(goods.photoWidth), String.valueOf(goods.photoHeight));
        }
        this.subtitle.set(subtitle);
    }

    public void openAlbum() {
        // Both read and write storage must be granted; either missing triggers a request for both.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The cast requires the view model's context to be an Activity.
            PermissionGen.with((Activity) getContext()).addRequestCode(
                    REQUEST_CODE_PERMISSIONS
            ).permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ).request();
        } else {
            // Must stay 100 to match the code the activity checks in onActivityResult.
            int requestCode = 100;
            AlbumBuilder builder = EasyPhotos.createAlbum((Activity) context, false, GlideEngine.getInstance());
            builder.setPuzzleMenu(false);
            builder.setCleanMenu(false);
            builder.start(requestCode);
        }
    }

    /**
     * Must equal the activity's REQUEST_CODE_PERMISSIONS so the grant result reaches openAlbum
     * again.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 321;

    public void onGalleryClicked() {
        String eventName = getApplication().getResources().getString(R.string.guide_page_gallery);
        HashMap<String, Object> map = new HashMap<>();
        map.put(eventName, eventName);
        MobclickAgent.onEventObject(getContext(), eventName, map);

        // Runs the same permission check and album launch as after a grant.
        openAlbum();
    }

    public void onCameraClicked() {
        String eventName = getApplication().getResources().getString(R.string.guide_page_camera);
        HashMap<String, Object> map = new HashMap<>();
        map.put(eventName, eventName);
        MobclickAgent.onEventObject(getContext(), eventName, map);
        // Opens the camera screen without any permission check here.
        CameraActivity.start(getContext());
    }
}
