/*
 * Shows an order confirmation screen for the current goods item plus any extra sizes, lets the
 * user choose normal or urgent delivery, and shows a running total. Launch extras are read in
 * initParam, the views are filled in initView, and observable callbacks from the view model then
 * keep the address and the extra-size list in step. Most changes end in updateTotalPrice, which
 * adds the selected freight to the goods price from Model. Prices are whole fen and are divided by
 * 100 only for display. The goods list on Model is cleared when the screen is destroyed.
 */
package com.belviren.lanpai.ui.activity.confirmOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bigkoo.alertview.AlertView;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.base.SuperBaseAdapter;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.databinding.ActivityConfirmOrderBinding;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.ui.holder.ItemOrderPerGoodsHolder;
import com.belviren.lanpai.utils.FloatUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.utils.ScreenUtil;
import com.belviren.lanpai.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * @Description: 确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding, ConfirmOrderViewModel> {

    /**
     * Row for the main goods item, built by setupGoodsHolder. It must exist before calculatePrice
     * runs, because that method reads its data without a null check.
     */
    private ItemOrderPerGoodsHolder goodsHolder;

    // 计算所选商品的价格，单位为分
    private int calculatePrice() {
        // Collects the main item first, then every extra-size row, and passes the list with the
        // order type to Model for pricing. With no adapter yet, only the main item is priced.
        ArrayList<Goods> mselectedGoods = new ArrayList<>();
        mselectedGoods.add(goodsHolder.getData());
        if (viewModel.moreSizeAdapter != null && viewModel.moreSizeAdapter.getData() != null) {
            mselectedGoods.addAll(viewModel.moreSizeAdapter.getData());
        }
        return Model.getInstance().calculateOrderPrice(mselectedGoods, viewModel.orderType);
    }

    private String getOrderImageUrl() {
        // Reads the launch flag again instead of using viewModel.isFromUrl. It still depends on
        // initParam having stored viewModel.originalUrl first. A normal order falls back to the
        // uploaded file's URL, or "" when nothing was uploaded.
        boolean isFromUrl = getIntent().getBooleanExtra("EXTRA_IS_FROM_ELEC_ORDER", false);
        if (isFromUrl) {
            return viewModel.originalUrl;
        } else {
            return viewModel.uploadRequest == null ? "" : viewModel.uploadRequest.url;
        }
    }

    private void setupGoodsHolder() {
        // Clears the container first so that a repeated call does not stack a second row.
        binding.productContainer.removeAllViews();
        // The anonymous holder returns the orderPerProductCallback field. That field is set during
        // construction, so it is already non-null here.
        goodsHolder = new ItemOrderPerGoodsHolder(this) {
            @Override
            public OrderPerProductCallback getCallback() {
                return orderPerProductCallback;
            }
        };
        // Changes the shared goods object from Model in place, setting both counts to 1, before
        // binding it. A null goods value is still passed to setData.
        Goods goods = Model.getInstance().getCurrentGoods();
        if (goods != null) {
            goods.editStatus = 3;
            goods.lestCount = 1;
            goods.currentCount = 1;
        }
        goodsHolder.selected = true;
        goodsHolder.setData(goods);
        binding.productContainer.addView(goodsHolder.view);
    }

    private void updateExpressPrices() {
        // normal
        String noremalDetail = DataManager.getInstance().getPriceManager().getExpressNormalDes();
        String normalInoutText = DataManager.getInstance().getPriceManager().getExpressNormalDays();
        // Each delivery button gets HTML built from the price manager's fee, description and days
        // text. Html.fromHtml turns the grey font tag into styled text.
        Spanned normalText = Html.fromHtml(getDetailAndInoutText(DataManager.getInstance().getPriceManager().getExpressNormal(), noremalDetail, normalInoutText, R.string.normal_express_text, R.string.normal_express_text_add));
        binding.normalExpressButton.setText(normalText);
        // urgent
        String urgentDetail = DataManager.getInstance().getPriceManager().getExpressUrgentDes();
        String urgentInoutText = DataManager.getInstance().getPriceManager().getExpressUrgentDays();
        Spanned urgentText = Html.fromHtml(getDetailAndInoutText(DataManager.getInstance().getPriceManager().getExpressUrgent(), urgentDetail, urgentInoutText, R.string.urgent_express_text, R.string.urgent_express_text_add));
        binding.urgentExpressButton.setText(urgentText);
    }

    /**
     * Builds the label as price text, two spaces, then a grey days part. With no detail, the
     * default string resource is formatted with the price. For example, price 1200, detail "d" and
     * days "t" give the formatted 12.0 followed by "元d  <font color=#bebebe>t</font>".
     */
    private String getDetailAndInoutText(int price, String detail, String inoutText, int detaultFirstText, int detaultInoutText) {
        String firstText = "";
        if (TextUtils.isEmpty(detail)) {
            firstText = getString(detaultFirstText, FloatUtils.formatFloatString(price / 100f));
        } else {
            firstText = FloatUtils.formatFloatString(price / 100f) + "元" + detail;
        }

        firstText += "  ";
        if (TextUtils.isEmpty(inoutText)) {
            firstText += "<font color=#bebebe>" + getString(detaultInoutText);
        } else {
            firstText += "<font color=#bebebe>" + inoutText;
        }
        firstText += "</font>";
        return firstText;
    }

    private void updateNotice() {
        // The notice bar shows only when the notice status is non-zero and the content is
        // non-empty. Otherwise it is GONE, so it takes no space.
        if (DataManager.getInstance().getNoticeStatus() != 0 && !TextUtils.isEmpty(DataManager.getInstance().getNoticeContent())) {
            binding.noticeView.setVisibility(View.VISIBLE);
            binding.noticeView.setNoticeContent(DataManager.getInstance().getNoticeContent());
            binding.noticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the bar shows the full notice in a dialog with a single dismiss
                    // button.
                    new AlertView("重要通知", DataManager.getInstance().getNoticeContent(), null, new String[]{"知道了"}, null, ConfirmOrderActivity.this, AlertView.Style.Alert, null, false)
                            .show();
                }
            });
        } else {
            binding.noticeView.setVisibility(View.GONE);
        }
    }

    private void setExpressListener() {
        // Attached after the first price calculation in initView, so later radio changes trigger
        // recalculation.
        binding.payTypeGroup.setOnCheckedChangeListener(expressCheckedListener);
    }

    RadioGroup.OnCheckedChangeListener expressCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Urgent maps to couponType 1 and normal to 0. Any other checked id leaves couponType
            // as it was, but the total is still recalculated.
            switch (i) {
                case R.id.urgent_express:
                    viewModel.couponType = 1;
                    break;
                case R.id.normal_express:
                    viewModel.couponType = 0;
                    break;
            }
            updateTotalPrice();
        }
    };

    final void updateTotalPrice() {
        int orginalPrice = calculatePrice();
        int totalPrice = orginalPrice;
        // Freight is added only for couponType 0 or 1, and any other value leaves the goods price
        // alone. For example, goods at 2000 with a normal fee of 800 give 2800, shown from 28.0.
        if (viewModel.couponType == 0) {
            int fright = DataManager.getInstance().getPriceManager().getExpressNormal();
            totalPrice += fright;

        } else if (viewModel.couponType == 1) {
            int fright = DataManager.getInstance().getPriceManager().getExpressUrgent();
            totalPrice += fright;
        }

        // Reads the audit switch from shared preferences. When it is false, both total views are
        // hidden, though the text is still updated.
        boolean isTest = SPUtil.getInstance().getBoolean("android_audit", false); // 是否打开审核功能开关
        if (!isTest) {
            binding.totalPriceView.setVisibility(View.GONE);
            binding.totalTextView.setVisibility(View.GONE);
        }
        binding.totalTextView.setText(getString(R.string.price_show, FloatUtils.formatFloatString(totalPrice / 100f)));
    }


    /**
     * Created once; the null check in initSwipeMenu relies on this field.
     */
    private SwipeMenuCreator swipeMenuCreator;

    /**
     * updateGoodsList calls this on every list change. The null guard installs the menu and click
     * listener only on the first call.
     */
    private void initSwipeMenu() {
        if (swipeMenuCreator == null) {
            swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem openItem = new SwipeMenuItem(
                            getApplicationContext());
                    openItem.setBackground(R.color.dark_color);
                    // set item width
                    openItem.setWidth(ScreenUtil.dpToPx(90));
                    openItem.setIcon(R.mipmap.delete);
                    // add to menu
                    menu.addMenuItem(openItem);
                }
            };
            binding.sizeListView.setMenuCreator(swipeMenuCreator);
            binding.sizeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                    switch (index) {
                        case 0:
                            playDeleteAnimation(position);
                            break;
                    }
                }
            });
        }
    }

    final void playDeleteAnimation(int pos) {
        // 子视图下标需减去首个可见项的位置
        View view = binding.sizeListView.getChildAt(pos - binding.sizeListView.getFirstVisiblePosition());
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fragment_slide_left_out);
        animation.setDuration(200);
        // The row is removed only when the animation ends, so it slides out before the data
        // changes.
        animation.setAnimationListener(new ItemAnimationListener(pos));
        view.startAnimation(animation);
    }

    /**
     * Keeps the adapter position captured when the swipe was clicked, for use at animation end.
     */
    private class ItemAnimationListener implements Animation.AnimationListener {
        private int position;

        ItemAnimationListener(int position) {
            this.position = position;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Removes the item from the adapter's data list and redraws the list. This listener
            // does not recalculate the total itself.
            viewModel.moreSizeAdapter.getData().remove(position);
            viewModel.moreSizeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Adapter for the extra-size rows. Each row gets its own callback, so a photo-count change in
     * any row recalculates the total.
     */
    public class MoreSizeAdapter extends SuperBaseAdapter<Goods> {

        MoreSizeAdapter(List<Goods> data) {
            super(data);
        }

        @Override
        public BaseHolder<Goods> createHolder() {
            return new ItemOrderPerGoodsHolder(ConfirmOrderActivity.this) {
                @Override
                public OrderPerProductCallback getCallback() {
                    return new OrderPerProductCallback() {
                        @Override
                        public void onPhotoCountChanged(int photoCount) {
                            updateTotalPrice();
                        }

                        @Override
                        public void onCountChanged(int color, int photoCount) {

                        }
                    };
                }

                @Override
                protected ClickImageListener getClickImageListener() {
                    // Returns null, so extra-size rows get no image click listener.
                    return null;
                }
            };
        }
    }

    private void initLeftButton() {
        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
    }

    private void updateAddress() {
        GetLatestAddr addrInfo = viewModel.uiObservable.address.get();
        if (addrInfo != null) {
            // INVISIBLE rather than GONE keeps the layout space, so the page does not jump when an
            // address arrives.
            binding.addressTitleText.setVisibility(View.INVISIBLE);
            binding.addressView.setVisibility(View.VISIBLE);
            showAddress(addrInfo);
        } else {
            binding.addressTitleText.setVisibility(View.VISIBLE);
            binding.addressView.setVisibility(View.INVISIBLE);
        }
    }

    private void showAddress(GetLatestAddr addrInfo) {
        // The province, city and county codes are converted with Integer.valueOf before being
        // passed to the address view.
        binding.addressView.setAddress(Integer.valueOf(addrInfo.provinceCode), Integer.valueOf(addrInfo.cityCode), Integer.valueOf(addrInfo.countyCode), addrInfo.addrDetail);
        binding.addressView.setOrderRecipients(addrInfo.consigneeName);
        binding.addressView.setRecipientsPhoneNum(addrInfo.consigneeTelephone);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The intent keys read here must match those written by start and startWithImages exactly,
        // including the "ExTRA_" casing.
        viewModel.orderType = getIntent().getIntExtra("EXTRA_SHARE", 0);
        viewModel.isFromUrl = getIntent().getBooleanExtra("EXTRA_IS_FROM_ELEC_ORDER", false);
        // Image URLs are read only for electronic orders. For normal orders they keep whatever the
        // view model already holds.
        if (viewModel.isFromUrl) {
            viewModel.originalUrl = getIntent().getStringExtra("ExTRA_ORIGNAL_IMG_URL");
            viewModel.processedUrl = getIntent().getStringExtra("ExTRA_PROCESSED_IMG_URL");
        }
        // Must come after originalUrl is set, because getOrderImageUrl reads it for electronic
        // orders.
        viewModel.remark = getOrderImageUrl();
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        initLeftButton();
        // The goods holder has to be built before updateTotalPrice, which reads its data.
        setupGoodsHolder();
        updateAddress();
        updateExpressPrices();
        updateTotalPrice();
        setExpressListener();
        updateNotice();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A new address value redraws the address block.
        viewModel.uiObservable.address.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateAddress();
            }
        });
        // Only inserts and removals rebuild the extra-size list. Changed and moved ranges are
        // ignored.
        viewModel.uiObservable.goodsList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Goods>>() {
            @Override
            public void onChanged(ObservableList<Goods> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<Goods> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<Goods> sender, int positionStart, int itemCount) {
                updateGoodsList(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<Goods> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Goods> sender, int positionStart, int itemCount) {
                updateGoodsList(sender);
            }
        });
    }

    /**
     * Rebuilds the adapter from the observable list, shows the list view, installs the swipe menu
     * once, and recalculates the total.
     */
    private void updateGoodsList(ObservableList<Goods> sender) {
        List<Goods> goodsBeansList;
        if (sender.size() == 0) {
            goodsBeansList = new ArrayList<>();
        } else {
            // List.subList returns a view backed by sender, not a copy, so the adapter works on
            // the observable list's contents.
            goodsBeansList = sender.subList(0, sender.size());

        }
        Log.e("==========", "goodsBeansList3>>" + goodsBeansList);

        if (binding.sizeListView.getVisibility() != View.VISIBLE) {
            binding.sizeListView.setVisibility(View.VISIBLE);
        }
        // The first call creates and attaches the adapter. Later calls swap its data and refresh
        // it.
        if (viewModel.moreSizeAdapter == null) {
            viewModel.moreSizeAdapter = new MoreSizeAdapter(goodsBeansList);
            binding.sizeListView.setAdapter(viewModel.moreSizeAdapter);
        } else {
            viewModel.moreSizeAdapter.setData(goodsBeansList);
            viewModel.moreSizeAdapter.notifyDataSetChanged();
        }
        initSwipeMenu();
        updateTotalPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the extra goods list held by the Model singleton when the screen goes away.
        Model.getInstance().setMoreGoodsList(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the analytics library sees each visible session of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Callback for the main goods row. Only photo-count changes affect the total, and count
     * changes are ignored.
     */
    ItemOrderPerGoodsHolder.OrderPerProductCallback orderPerProductCallback = new ItemOrderPerGoodsHolder.OrderPerProductCallback() {
        @Override
        public void onPhotoCountChanged(int photoCount) {
            updateTotalPrice();
        }

        @Override
        public void onCountChanged(int color, int photoCount) {
        }

    };

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void beforeSetContentView() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Starts a normal order. The flag false makes the remark use the uploaded file's URL.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("EXTRA_SHARE", from);
        intent.putExtra("EXTRA_IS_FROM_ELEC_ORDER", false);  // normal order
        context.startActivity(intent);
    }

    /**
     * Starts an electronic order carrying both image URLs. Only the original URL becomes the
     * remark.
     */
    public static void startWithImages(Context context, int from, String orignalUrl, String processedUrl) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("EXTRA_SHARE", from);
        intent.putExtra("EXTRA_IS_FROM_ELEC_ORDER", true);  // elec order
        intent.putExtra("ExTRA_ORIGNAL_IMG_URL", orignalUrl);
        intent.putExtra("ExTRA_PROCESSED_IMG_URL", processedUrl);
        context.startActivity(intent);
    }
}
