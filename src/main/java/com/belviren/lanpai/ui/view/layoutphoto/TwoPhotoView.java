/*
 * Custom RelativeLayout with a GridView field and an ImageView field. Its constructors only pass
 * to RelativeLayout, so both fields stay null until a TwoPhotoView_ViewBinding is created for the
 * view.
 */
package com.belviren.lanpai.ui.view.layoutphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belviren.lanpai.R;

public class TwoPhotoView extends RelativeLayout {

    @BindView(R.id.two_photo_list_show)
    GridView mTwoPhotoListShow;
    @BindView(R.id.two_photo_two_dimension_code)
    ImageView mTwoPhotoTwoDimensionCode;

    public TwoPhotoView(Context context) {
        super(context);
    }

    public TwoPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
