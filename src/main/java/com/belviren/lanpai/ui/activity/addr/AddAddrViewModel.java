/*
 * Holds the state and actions of the add-address form. UIChangeObservable keeps the four field
 * values and one error flag per field, which the activity observes; the listeners handle leaving
 * the screen, picking a region through AddressSelectDialog, and submitting. Submitting validates
 * the fields, sends them with the province, city and county codes from the AddressModel singleton
 * to the addAddr API, and on success posts an AddrEvent on EventBus before closing the screen.
 * fillFromLatestAddr prefills the form from a GetLatestAddr, turning its region codes back into
 * names.
 */
package com.belviren.lanpai.ui.activity.addr;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.address.AddressModel;
import com.belviren.lanpai.bean.address.CityModel;
import com.belviren.lanpai.bean.address.ContriesModel;
import com.belviren.lanpai.bean.address.ProvinceModel;
import com.belviren.lanpai.bean.bean.AddAddr;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.event.AddrEvent;
import com.belviren.lanpai.bean.param.AddAddrParam;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.dialog.AddressSelectDialog;
import com.belviren.lanpai.utils.PhoneUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class AddAddrViewModel extends BaseViewModel {
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * Values start as empty strings and flags as false, so the form opens blank with no error
     * shown.
     */
    public static class UIChangeObservable {
        public ObservableField<String> addrDetail = new ObservableField<>("");
        public ObservableField<String> consigneeName = new ObservableField<>("");
        public ObservableField<String> consigneeTelephone = new ObservableField<>("");
        public ObservableField<String> area = new ObservableField<>("");
        public ObservableBoolean nameError = new ObservableBoolean(false);
        public ObservableBoolean addrDetailError = new ObservableBoolean(false);
        public ObservableBoolean telephoneError = new ObservableBoolean(false);
        public ObservableBoolean areaError = new ObservableBoolean(false);
    }

    private AddressSelectDialog addressDialog;

    public View.OnClickListener backClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closes at once when name, phone and detail are empty and the area is empty or still
            // equals the user_area text; anything entered brings up a yes/no confirmation instead.
            if(TextUtils.isEmpty(uiChangeObservable.consigneeName.get())&& TextUtils.isEmpty(uiChangeObservable.consigneeTelephone.get())&&TextUtils.isEmpty(uiChangeObservable.addrDetail.get())&&(TextUtils.isEmpty(uiChangeObservable.area.get())|| TextUtils.equals(uiChangeObservable.area.get(),ResourceUtils.getString2(R.string.user_area)))){
                finish();
            }else{
                new AlertView(ResourceUtils.getString2(R.string.confrim_exit_no_save_addr), null, ResourceUtils.getString2(R.string.no), null, new String[]{ResourceUtils.getString2(R.string.yes)}, getContext(), AlertView.Style.Alert, new OnItemClickListener(){
                    @Override
                    public void onItemClick(Object o,int position){
                        // Position 0 is the only entry of the others array, the "yes" button; any
                        // other position, such as the cancel "no" button, keeps the screen open.
                        if(position!=-1 && position==0){
                            finish();
                        }
                    }
                }).show();
            }

        }
    };

    public View.OnClickListener submitClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final String addrDetail = uiChangeObservable.addrDetail.get();
            final String consigneeName = uiChangeObservable.consigneeName.get();
            final String consigneeTelephone = uiChangeObservable.consigneeTelephone.get();
            String area = uiChangeObservable.area.get();

            // Every check runs even after one fails, so all invalid fields get their error flag in
            // the same click; this method only sets flags and never clears them.
            boolean check = true;
            if (TextUtils.isEmpty(consigneeName)) {
                uiChangeObservable.nameError.set(true);
                check = false;
            }
            if (TextUtils.isEmpty(addrDetail)) {
                uiChangeObservable.addrDetailError.set(true);
                check = false;
            }
            // The phone must be non-empty and also pass PhoneUtils.isPhoneNumber.
            if (TextUtils.isEmpty(consigneeTelephone) || !PhoneUtils.isPhoneNumber(consigneeTelephone)) {
                uiChangeObservable.telephoneError.set(true);
                check = false;
            }
            if (TextUtils.isEmpty(area)) {
                uiChangeObservable.areaError.set(true);
                check = false;
            }
            if (check) {
                showDialog(ResourceUtils.getString2(R.string.loading));
                HashMap<String, Object> requestParam = new HashMap<>();
                requestParam.put("consignee_name", consigneeName);
                requestParam.put("consignee_telephone", consigneeTelephone);
                // The region codes come from the AddressModel singleton, not from the area text on
                // screen, and are sent as strings.
                requestParam.put("province_code", String.valueOf(AddressModel.getInstance().getProvinceCode()));
                requestParam.put("city_code", String.valueOf(AddressModel.getInstance().getCityCode()));
                requestParam.put("county_code", String.valueOf(AddressModel.getInstance().getCountryCode()));
                requestParam.put("addr_detail", addrDetail);

                // HandleRetFunction turns the server reply into an AddAddr, IoMainScheduler is
                // applied next, and bindToLifecycle ties the subscription to the view model's
                // lifecycle provider.
                ApiClient.getInstance().getApiService()
                        .addAddr(ApiClient.buildRequestBody(requestParam))
                        .flatMap(new HandleRetFunction<AddAddr>())
                        .compose(new IoMainScheduler())
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .subscribe(new ImpDisposableObserver<AddAddr>() {
                            @Override
                            public void onNext(AddAddr mAddAddrBean) {
                                AddAddrViewModel.this.dismissDialog();
                                ToastUtils.showLongToast(ResourceUtils.getString2(R.string.addr_submit_success));
                                // The event carries code 100, the server's AddAddr and an
                                // AddAddrParam rebuilt from the submitted values, with the region
                                // codes read from AddressModel again at this point.
                                AddrEvent eventBean=new AddrEvent();
                                AddAddrParam param=new AddAddrParam();
                                param.consignee_name=consigneeName;
                                param.consignee_telephone=consigneeTelephone;
                                param.province_code=String.valueOf(AddressModel.getInstance().getProvinceCode());
                                param.city_code=String.valueOf(AddressModel.getInstance().getCityCode());
                                param.county_code=String.valueOf(AddressModel.getInstance().getCountryCode());
                                param.addr_detail=addrDetail;
                                eventBean.event=100;
                                eventBean.mAddAddrBean=mAddAddrBean;
                                eventBean.mAddAddrParam=param;
                                EventBus.getDefault().post(eventBean);
                                AddAddrViewModel.this.finishDelayed(500L);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                AddAddrViewModel.this.dismissDialog();
                                // Runs after the base observer's own onError handling and shows a
                                // network-error toast for any error that reaches here.
                                ToastUtils.showLongToast(R.string.net_error);
                            }
                        });
            } else {
                ToastUtils.showLongToast(ResourceUtils.getString2(R.string.content_error));
            }
        }
    };

    public View.OnClickListener areaClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showAddressDialog();
        }
    };

    private AddressSelectDialog.AddressResultCallback addressResultCallback = new AddressSelectDialog.AddressResultCallback() {
        @Override
        public void onAddressSelected(AddressSelectDialog dialog, ProvinceModel province, CityModel city, ContriesModel country) {
            // Missing parts become empty strings and the names are joined with no separator:
            // province "A", city "B" and no county give "AB".
            String provinceText = province == null ? "" : province.name;
            String cityText = city == null ? "" : city.name;
            String areaText = country == null ? "" : (country != null ? country.name : "");
            // Setting area notifies the activity callback, which writes the text into submitView.
            uiChangeObservable.area.set(country == null ? (provinceText + cityText) : (provinceText + cityText + areaText));
        }

        @Override
        public void onStateChanged(boolean b) {

        }
    };

    /**
     * Builds and initialises the dialog on the first call, then shows the same object every time,
     * with addressResultCallback receiving each pick.
     */
    private void showAddressDialog() {
        if (addressDialog == null) {
            addressDialog = new AddressSelectDialog(getContext());
            addressDialog.init();
            addressDialog.setAddressResultCallback(addressResultCallback);
        }
        addressDialog.show();
    }
    /**
     * Set by the activity from the start intent before fillFromLatestAddr runs; null when the
     * screen opens empty.
     */
    public GetLatestAddr latestAddr;
    public AddAddrViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns "" when latestAddr is null. Codes are parsed with Integer.valueOf, so they must be
     * numeric text; the county is added only when its code is non-empty and above 0, so countyCode
     * "0" yields only the province and city names. Names not found in AddressModel become empty
     * strings.
     */
    private String getAreaText() {
        String areaText = "";
        if (latestAddr != null) {
            ProvinceModel provinceModel = AddressModel.getInstance().selectProvinceByCode(Integer.valueOf(latestAddr.provinceCode));
            CityModel cityModel = AddressModel.getInstance().selectCityByCode(Integer.valueOf(latestAddr.cityCode));
            String provinceText = provinceModel == null ? "" : provinceModel.name;
            String cityText = cityModel == null ? "" : cityModel.name;
            if (!TextUtils.isEmpty(latestAddr.countyCode) && Integer.valueOf(latestAddr.countyCode) > 0) {
                ContriesModel contriesModel = AddressModel.getInstance().selectCountryByCode(Integer.valueOf(latestAddr.countyCode));
                String areaTextNow = contriesModel == null ? "" : contriesModel.name;
                areaText = (provinceText + cityText + areaTextNow);
            } else {
                areaText = provinceText + cityText;
            }
        }
        return areaText;
    }

    /**
     * Each set notifies any callback the activity has registered on that field, so prefilled
     * values also update the views and error flags.
     */
    public void fillFromLatestAddr() {
        if (latestAddr != null) {
            uiChangeObservable.consigneeName.set(latestAddr.consigneeName);
            uiChangeObservable.consigneeTelephone.set(latestAddr.consigneeTelephone);
            uiChangeObservable.area.set(getAreaText());
            uiChangeObservable.addrDetail.set(latestAddr.addrDetail);
        }
    }
}
