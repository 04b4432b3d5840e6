/*
 * Custom RelativeLayout that inflates a layout holding two ImageViews, a photo and a second image
 * referred to as a two-dimension code, and binds both fields through ButterKnife when constructed.
 */
package com.belviren.lanpai.ui.view.layoutphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;

public class OnePhotoView extends RelativeLayout {
    @BindView(R.id.one_photo_show)
    ImageView mOnePhotoShow;
    @BindView(R.id.one_photo_two_dimension_code)
    ImageView mOnePhotoTwoDimensionCode;

    public OnePhotoView(Context context) {
        this(context, null);
    }

    public OnePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the two ids inside the
     * views that the inflate call has just attached to this layout.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.view_one_photo, this);
        ButterKnife.bind(this);
    }

    public void setOnePhotoShow(String url) {
    }
}
