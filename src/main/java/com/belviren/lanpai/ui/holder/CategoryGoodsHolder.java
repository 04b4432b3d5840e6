/*
 * Renders the four category tiles of the home page and sends each tap to a category screen.
 * bindData indexes the given categories by name into categoryMap. onClick logs a Umeng event named
 * by a string resource, then opens MainActivity's category view with a fixed index per tile:
 * documents 0, visa 1, normal size 2, custom size 3. ButterKnife wires the views and the click
 * handler in createView.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.Category;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class CategoryGoodsHolder extends BaseHolder<List<Category>> {

    @BindView(R.id.fl_other_documents)
    FrameLayout flOtherDocuments;
    @BindView(R.id.fl_other_visa_type)
    FrameLayout flOtherVisaType;
    @BindView(R.id.fl_normal_size)
    FrameLayout flNormalSize;
    @BindView(R.id.fl_define_size)
    FrameLayout flDefineSize;
    @BindView(R.id.tv_other_documents)
    TextView tvOtherDocuments;
    @BindView(R.id.tv_other_visa_type)
    TextView tvOtherVisaType;
    @BindView(R.id.tv_normal_size)
    TextView tvNormalSize;
    @BindView(R.id.tv_define_size)
    TextView tvDefineSize;

    /**
     * Keyed by categoryName, so a later category with the same name replaces an earlier one.
     * Entries are never removed, so they accumulate across binds.
     */
    private HashMap<String, Category> categoryMap = new HashMap<>();


    public CategoryGoodsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.holder_category_products, null);
        // Binding must happen before any bound field is used or a tile can be clicked, since this
        // is where the click listeners are attached.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(List<Category> data) {


        // A null list leaves the map as it was rather than clearing it.
        if (data != null) {
            for (Category c : data) {
                categoryMap.put(c.categoryName, c);
            }
        }
    }

    /**
     * Each branch builds a single-entry map whose key and value are both the event id, then
     * navigates; a view id other than the four listed does nothing.
     */
    @OnClick({R.id.fl_other_visa_type, R.id.fl_other_documents, R.id.fl_define_size, R.id.fl_normal_size})
    public void onClick(View v) {
        String eventId;
        HashMap<String, Object> eventMap;
        switch (v.getId()) {
            case R.id.fl_other_visa_type:
                eventId = context.getResources().getString(R.string.home_page_visa);
                eventMap = new HashMap<String, Object>();
                eventMap.put(eventId, eventId);
                MobclickAgent.onEventObject(context, eventId, eventMap);
                // Index 1 here is the same index HomePageGoodsHolder opens for categoryType 2.
                MainActivity.startCategory(context, 1);
                break;
            case R.id.fl_other_documents:
                eventId = context.getResources().getString(R.string.home_page_certificate);
                eventMap = new HashMap<String, Object>();
                eventMap.put(eventId, eventId);
                MobclickAgent.onEventObject(context, eventId, eventMap);
                MainActivity.startCategory(context, 0);
                break;
            case R.id.fl_normal_size:
                eventId = context.getResources().getString(R.string.home_page_common);
                eventMap = new HashMap<String, Object>();
                eventMap.put(eventId, eventId);
                MobclickAgent.onEventObject(context, eventId, eventMap);
                MainActivity.startCategory(context, 2);
                break;
            case R.id.fl_define_size:
                eventId = context.getResources().getString(R.string.home_page_custom);
                eventMap = new HashMap<String, Object>();
                eventMap.put(eventId, eventId);
                MobclickAgent.onEventObject(context, eventId, eventMap);
                MainActivity.startCategory(context, 3);
                break;
        }
    }
}
