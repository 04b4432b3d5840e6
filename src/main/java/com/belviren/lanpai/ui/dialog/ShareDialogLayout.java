/*
 * Builds the share prompt view. It inflates its layout into itself, binds child views with
 * ButterKnife, and fills in the discount, title, icon and message from DataManager's price and
 * promotion settings once, at construction. The two buttons forward clicks to an optional
 * ShareDialogCallback, so the host decides what continuing payment or sharing does.
 */
package com.belviren.lanpai.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.utils.FloatUtils;

public class ShareDialogLayout extends LinearLayout {


    @BindView(R.id.share_icon)
    ImageView mShareIcon;
    @BindView(R.id.share_title)
    TextView mShareTitle;
    @BindView(R.id.share_content)
    TextView mShareContent;
    @BindView(R.id.share_discount)
    TextView mShareDiscount;
    @BindView(R.id.idsp_minus)
    LinearLayout mIdspMinus;
    @BindView(R.id.idsp_container)
    LinearLayout mIdspContainer;
    @BindView(R.id.continue_pay)
    Button mContinuePay;
    @BindView(R.id.shape_to_friends)
    Button mShapeToFriends;
    @BindView(R.id.idsp_btn_container)
    LinearLayout mIdspBtnContainer;

    /**
     * Null until setShareDialogCallback is called; clicks before that are ignored.
     */
    private ShareDialogCallback callback;

    public ShareDialogLayout(Context context) {
        super(context);
        initView();
    }

    public ShareDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Inflating with this as root attaches the layout as children; binding must follow
        // inflation and updateContent must follow binding, or the annotated fields would still be
        // null.
        View view = View.inflate(getContext(), R.layout.dialog_share, this);
        ButterKnife.bind(this,view);
        updateContent();
    }

    /**
     * 根据优惠信息加载内容
     */
    private void updateContent(){

        // The stored discount is divided by 100 before formatting, so a stored value of 150 is
        // passed on as 1.5f.
        float discount = DataManager.getInstance().getPriceManager().getShareDiscount() / 100.0f;
        mShareDiscount.setText(FloatUtils.formatFloatString(discount));
        // One promotion key shows the app's own name and launcher icon, another shows a fixed name
        // with its own icon, and any other key leaves the title, icon and message as the layout
        // defines them; the discount text is set in every case.
        if (TextUtils.equals(DataManager.getInstance().getSharePromotion(),"idphoto")) {
            String name = getContext().getString(R.string.app_name);
            mShareTitle.setText(name);
            mShareIcon.setImageResource(R.mipmap.ic_launche);
            mShareContent.setText(getContext().getString(R.string.share_app_to_friends, name));
        } else if (TextUtils.equals(DataManager.getInstance().getSharePromotion(), "pandavisa")) {
            String name = "熊猫签证";
            mShareTitle.setText(name);
            mShareIcon.setImageResource(R.mipmap.visa);
            mShareContent.setText(getContext().getString(R.string.share_app_to_friends, name));
        }
    }

    @OnClick(R.id.continue_pay)
    protected void continuePay(){
        if (callback!=null) {
            callback.onContinuePay();
        }
    }

    @OnClick(R.id.shape_to_friends)
    protected void shareToFriends(){
        if (callback!=null) {
            callback.onShareToFriends();
        }
    }

    public void setShareDialogCallback(ShareDialogCallback callback) {
        this.callback = callback;
    }

    public interface ShareDialogCallback {
        void onContinuePay();

        void onShareToFriends();
    }
}
