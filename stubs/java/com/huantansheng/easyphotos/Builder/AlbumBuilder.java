// Stand-in for EasyPhotos' AlbumBuilder (com.huantansheng.easyphotos, not served): starts the plain album.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.AlbumActivity;

public class AlbumBuilder {
    private final Activity activity;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        Setting.imageEngine = imageEngine;
    }

    /** The plain album has no puzzle menu, so there is nothing to switch. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /** The plain album has no clean menu, so there is nothing to switch. */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        return this;
    }

    /** The picked photo comes back to the activity's onActivityResult under requestCode. */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class), requestCode);
    }
}
