/*
 * Holds no state of its own and only passes the Application to BaseViewModel.
 */
package com.belviren.lanpai.ui.activity.orderPerPhotoPreview;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OrderPerPhotoPreviewViewModel extends BaseViewModel {


    public OrderPerPhotoPreviewViewModel(@NonNull Application application) {
        super(application);
    }
}
