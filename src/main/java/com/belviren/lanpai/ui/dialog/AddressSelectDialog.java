/*
 * Shows a bottom sheet of three linked wheels for province, city and district; init builds it in
 * code and must run before the dialog is shown. Turning a wheel refills the next wheel from
 * AddressModel's name maps and resets the levels below to their first entry. The picks are held in
 * province, city and country. Confirm copies them into AddressModel's selection and passes them to
 * the callback, which also hears each show and dismiss.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.address.AddressModel;
import com.belviren.lanpai.bean.address.CityModel;
import com.belviren.lanpai.bean.address.ContriesModel;
import com.belviren.lanpai.bean.address.ProvinceModel;
import com.belviren.lanpai.ui.widget.OnWheelChangedListener;
import com.belviren.lanpai.ui.widget.WheelView;
import com.belviren.lanpai.ui.widget.adapters.ArrayWheelAdapter;
import com.belviren.lanpai.utils.ScreenUtil;

import java.util.List;

/**
 * 底部弹出的省、市、区三级滚轮，数据取自 AddressModel；确定后把选中的三级地址交给回调。
 */
public class AddressSelectDialog extends Dialog {

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countryWheel;
    /**
     * Current picks; each is null when its wheel has no list or the index is past its end.
     */
    private ProvinceModel province;
    private CityModel city;
    private ContriesModel country;
    private AddressResultCallback addressResultCallback;

    public AddressSelectDialog(@NonNull Context context) {
        super(context);
    }

    public void init() {
        Context context = getContext();
        int padding = ScreenUtil.dpToPx(16);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            // The form sends the codes of AddressModel's selection.
            AddressModel model = AddressModel.getInstance();
            model.selectedProvince = province;
            model.selectedCity = city;
            model.selectedCountry = country;
            if (addressResultCallback != null) {
                addressResultCallback.onAddressSelected(this, province, city, country);
            }
            dismiss();
        });
        // Width 0 with weight 1 splits the row evenly between the two buttons; the wheels below
        // use the same rule for three equal columns.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = new WheelView(context);
        cityWheel = new WheelView(context);
        countryWheel = new WheelView(context);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countryWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The panel is opaque white while the window background is transparent, so only the panel
        // shows at the bottom.
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(buttons);
        root.addView(wheels);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(root);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, pinned to the bottom edge.
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // Dialog keeps one show listener and one dismiss listener, so setting others later
        // replaces these state reports.
        setOnShowListener(d -> notifyState(true));
        setOnDismissListener(d -> notifyState(false));

        AddressModel model = AddressModel.getInstance();
        // The region list is read from assets only once; later dialogs reuse the singleton's
        // lists.
        if (model.provinces.isEmpty()) {
            model.loadFromJson(model.readRegionJsonFromAssets());
        }
        // The select calls below run whatever setValue does with these listeners, so the picks are
        // set either way.
        provinceWheel.addChangingListener((wheel, oldValue, newValue) -> selectProvince(newValue));
        cityWheel.addChangingListener((wheel, oldValue, newValue) -> selectCity(newValue));
        countryWheel.addChangingListener((wheel, oldValue, newValue) -> selectCountry(newValue));
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, model.provinceNames));
        // The wheels start at AddressModel's selection, e.g. the region of the address being edited.
        int provinceIndex = model.getProvinceIndex();
        // Example: with no saved province the index is -1, so all three wheels start at 0. A saved
        // province at 5 with a city index of -1 starts at province 5, city 0. The district index
        // is used only when a city is also selected.
        int cityIndex = provinceIndex < 0 ? 0 : Math.max(0, model.getCityIndex());
        int countryIndex = provinceIndex < 0 || model.selectedCity == null ? 0 : Math.max(0, model.getCountryIndex());
        provinceWheel.setValue(Math.max(0, provinceIndex));
        // Order matters: selectProvince gives the city wheel the new province's adapter, so the
        // city index must be set after it, and the same holds for the district.
        selectProvince(provinceWheel.getValue());
        cityWheel.setValue(cityIndex);
        selectCity(cityWheel.getValue());
        countryWheel.setValue(countryIndex);
        selectCountry(countryWheel.getValue());
    }

    private void selectProvince(int index) {
        List<ProvinceModel> provinces = AddressModel.getInstance().provinces;
        province = index < provinces.size() ? provinces.get(index) : null;
        // The wheel shows names from cityNamesByProvince, but selectCity picks from getCityList by
        // the same index, so both lists must keep the same order.
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), province == null ? null : AddressModel.getInstance().cityNamesByProvince.get(province.getCode())));
        selectCity(0);
    }

    private void selectCity(int index) {
        List<CityModel> cities = province == null ? null : province.getCityList();
        city = cities != null && index < cities.size() ? cities.get(index) : null;
        // Same rule for districts: countryNamesByCity and getCountriesList must be in the same
        // order.
        countryWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), city == null ? null : AddressModel.getInstance().countryNamesByCity.get(city.getCode())));
        selectCountry(0);
    }

    private void selectCountry(int index) {
        List<ContriesModel> countries = city == null ? null : city.getCountriesList();
        country = countries != null && index < countries.size() ? countries.get(index) : null;
    }

    private void notifyState(boolean showing) {
        if (addressResultCallback != null) {
            addressResultCallback.onStateChanged(showing);
        }
    }

    public void setAddressResultCallback(AddressResultCallback addressResultCallback) {
        this.addressResultCallback = addressResultCallback;
    }

    /**
     * onAddressSelected may get null for any level whose list was empty; onStateChanged gets true
     * on show and false on dismiss.
     */
    public interface AddressResultCallback {
        void onAddressSelected(AddressSelectDialog dialog, ProvinceModel province, CityModel city, ContriesModel country);

        void onStateChanged(boolean showing);
    }
}
