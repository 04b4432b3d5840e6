/*
 * Shows one hot goods item on the home page. It inflates item_home_product, loads the cover image
 * with Glide, and writes the name and a "width x height mm" line. createView must run first, since
 * it binds the three view fields; bindData then fills them and sets this holder as the click
 * listener. A tap records the goods in the shared Model, logs an analytics event and opens the
 * picture-taking guide.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.lanpai.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ItemHomeGoodsHolder extends BaseHolder<Goods> implements View.OnClickListener {
    @BindView(R.id.product_icon)
    ImageView mProductIcon;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_des)
    TextView mProductDes;


    public ItemHomeGoodsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.item_home_product, null);
        // Binds the three fields to the inflated view; refreshGoods depends on them being
        // non-null.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onClick(View view) {
        // The goods is recorded first, and the same data is then passed to the guide activity
        // after the event is logged.
        Model.getInstance().addCurrentGoods(data);
        String key = context.getResources().getString(R.string.home_page_hot);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, key);
        MobclickAgent.onEventObject(context, key, hashMap);
        TakePictureGuideActivity.start(context, data);

    }

    @Override
    public void bindData(Goods data) {
        refreshGoods(data);
        // Attached on every bind; setting it again just replaces the same listener.
        view.setOnClickListener(this);

    }

    private void refreshGoods(Goods goodsBean) {
        LogUtils.logError("ItemHomeGoodsHolder", "refreshHomePagerGoods: goodsBean.cover_url->" + goodsBean.coverUrl);
        // Glide is given the application context, so the image request follows the application's
        // lifecycle rather than an activity's.
        Glide.with(BaseApplication.applicationContext)
                .load(goodsBean.coverUrl)
                .into(mProductIcon);
        mProductName.setText(goodsBean.goodsName);
        // For example, a width of 35 and a height of 49 give "35 x 49mm".
        mProductDes.setText(goodsBean.photoWidth + " x " + goodsBean.photoHeight + "mm");


    }
}
