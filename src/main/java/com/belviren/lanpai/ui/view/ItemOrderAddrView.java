/*
 * Shows an order's recipient name, phone number and a one-line address built from region codes,
 * with an arrow icon that can be removed. Views are inflated and bound in the constructor, and
 * every setter relies on that. setAddress resolves province, city and, when one is given, a third
 * region level through the shared AddressModel instance, then joins their names with the detail
 * text.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.address.AddressModel;
import com.belviren.lanpai.bean.address.CityModel;
import com.belviren.lanpai.bean.address.ContriesModel;
import com.belviren.lanpai.bean.address.ProvinceModel;

/**
 * 订单收件地址栏 View
 */
public class ItemOrderAddrView extends RelativeLayout {

    @BindView(R.id.order_add_addr_icon)
    ImageView mOrderAddAddrIcon;
    @BindView(R.id.order_recipients)
    TextView mOrderRecipients;
    @BindView(R.id.recipients_phone_num)
    TextView mRecipientsPhoneNum;
    @BindView(R.id.addr_detail)
    TextView mAddrDetail;
    @BindView(R.id.entry)
    ImageView mEntry;

    public ItemOrderAddrView(Context context) {
        this(context, null);
    }

    public ItemOrderAddrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_order_addr, this);
        ButterKnife.bind(this);
    }

    /**
     * GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
     */
    public void hideEntry() {
        mEntry.setVisibility(GONE);
    }


    /**
     * Names are joined with no separator: province A, city B, third code 0 and detail C give ABC.
     * An unknown code adds an empty string instead of failing. A null detail is appended as the
     * text null by Java string concatenation.
     */
    public void setAddress(int provinceId , int cityId , int countryId ,String detail ) {
        ProvinceModel provinceModel = AddressModel.getInstance().selectProvinceByCode(provinceId);
        CityModel cityModel = AddressModel.getInstance().selectCityByCode(cityId);
        String contries = "";
        String provinceModelName = (provinceModel == null) ? "" : provinceModel.name;
        String cityName = (cityModel == null) ? "" : cityModel.name;
        // Zero or a negative code skips the third lookup entirely; only positive codes are
        // resolved.
        if(countryId > 0) {
            ContriesModel contriesModel = AddressModel.getInstance().selectCountryByCode(countryId);
            contries = (contriesModel == null) ? "" : contriesModel.name;
            mAddrDetail.setText(provinceModelName + cityName  + contries + detail);
        }else {
            mAddrDetail.setText(provinceModelName + cityName   + detail);
        }
    }

    /**
     * Replaces whatever setAddress wrote, so the last call of the two wins.
     */
    public void setAddrDetail(String addrDetail) {
        mAddrDetail.setText(addrDetail);
    }

    public void setOrderRecipients(String orderRecipients) {
        this.mOrderRecipients.setText(orderRecipients);
    }

    public void setRecipientsPhoneNum(String recipientsPhoneNum) {
        this.mRecipientsPhoneNum.setText(recipientsPhoneNum);
    }
}
