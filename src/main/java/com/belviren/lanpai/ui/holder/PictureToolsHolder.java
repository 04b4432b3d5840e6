/*
 * Shows a fixed panel of two picture tools. bindData ignores its list. A click on either tool area
 * opens the matching activity and then records an analytics event. Click wiring for both areas
 * comes from the ButterKnife bind call in createView.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.PictureTools;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureActivity;
import com.belviren.lanpai.ui.activity.cutoutPicture.CutoutPictureActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class PictureToolsHolder extends BaseHolder<List<PictureTools>> {

    public PictureToolsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.holder_picture_tools, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(List<PictureTools> data) {

    }

    @OnClick({R.id.cl1, R.id.cl2})
    public void onViewClicked(View view) {
        HashMap<String, Object> map = new HashMap<>();
        String name = "";
        // The tool's label string serves as both the event name and its single map entry, e.g. a
        // cl1 click logs the portrait label mapped to itself.
        switch (view.getId()) {
            case R.id.cl1:
                name = context.getResources().getString(R.string.home_page_portrait);
                map.put(name, name);
                CutoutPictureActivity.start(context);
                break;
            case R.id.cl2:
                name = context.getResources().getString(R.string.home_page_adjustment);
                map.put(name, name);
                AdjustPictureActivity.start(context);
                break;
        }
        MobclickAgent.onEventObject(context, name, map);
    }
}
