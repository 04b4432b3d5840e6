/*
 * Holds a tip layout and its close button, which CameraTipDialog_ViewBinding fills in and whose
 * clicks it routes to closeTip.
 */
package com.belviren.lanpai.camera;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belviren.lanpai.R;

public class CameraTipDialog {

    @BindView(R.id.view_tip)
    RelativeLayout mViewTip;
    @BindView(R.id.close_tip)
    ImageButton mCloseTip;

    @OnClick(R.id.close_tip)
    public void closeTip() {
        // Unsupported: always fails with a NullPointerException.
        throw null;
    }
}
