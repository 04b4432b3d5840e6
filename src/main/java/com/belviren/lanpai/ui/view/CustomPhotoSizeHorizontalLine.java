/*
 * Inflates a layout holding a text view into this frame and binds mText with ButterKnife; setText
 * forwards to it.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;

public class CustomPhotoSizeHorizontalLine extends FrameLayout {

    @BindView(R.id.text)
    TextView mText;

    public CustomPhotoSizeHorizontalLine(Context context) {
        super(context);
        init();
    }

    public CustomPhotoSizeHorizontalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflation has to come first because binding looks up R.id.text among the inflated
        // children.
        inflate(getContext(), R.layout.custom_photo_size_horizontal_line, this);
        ButterKnife.bind(this);
    }

    public void setText(String text){
        mText.setText(text);
    }
}
