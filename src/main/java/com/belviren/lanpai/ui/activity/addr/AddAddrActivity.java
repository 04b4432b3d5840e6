/*
 * Screen for entering a delivery address, bound to AddAddrViewModel through data binding. It opens
 * either empty or prefilled from a GetLatestAddr passed as an extra: initParam hands that object
 * to the view model and initData copies it into the form fields. initViewObservable wires two
 * chains of callbacks, where each text change sets its field's error flag when the text is empty,
 * and each error flag change recolors an edit view. The title bar's left and right buttons go to
 * the view model's back and submit listeners, and page visits are reported to StatService.
 */
package com.belviren.lanpai.ui.activity.addr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.databinding.ActivityAddAddrBinding;
import com.belviren.lanpai.utils.ViewUtils;
import com.tencent.stat.StatService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AddAddrActivity extends BaseActivity<ActivityAddAddrBinding, AddAddrViewModel> {
    private static final String TAG = "AddAddrActivity";

    /**
     * trackEndPage here pairs with trackBeginPage in onResume, both using TAG so the two ends of a
     * visit match.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this,TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this,TAG);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddAddrActivity.class);
        context.startActivity(starter);
    }

    /**
     * The GetLatestAddr goes in as a Serializable under "EXTRA_ADDR", the same key initParam reads
     * back.
     */
    public static void startWithAddr(Context context, GetLatestAddr latestAddr) {
        Intent starter = new Intent(context, AddAddrActivity.class);
        starter.putExtra("EXTRA_ADDR", latestAddr);
        context.startActivity(starter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_addr;
    }

    /**
     * The left button runs the back check, which may ask for confirmation; the right button
     * validates and submits the form.
     */
    private void bindButtonListeners() {
        binding.titleBar.setOnLeftButtonClickListener(viewModel.backClickListener);
        binding.titleBar.setOnRightButtonClickListener(viewModel.submitClickListener);
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads latestAddr, which initParam fills from the intent, so it relies on initParam
        // having run first; with no extra the form stays empty.
        viewModel.fillFromLatestAddr();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Null when the screen was opened through start, which adds no extra.
        viewModel.latestAddr = (GetLatestAddr) getIntent().getSerializableExtra("EXTRA_ADDR");
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);
        // The area row shows the user_area text as its hint until a region is chosen.
        binding.submitView.setHintText(getString(R.string.user_area));
        bindButtonListeners();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // nameError recolors phoneEdit: when true, text and hint both use dark_color; when false,
        // text uses main_text_color and hint uses second_level_text_color. The next two callbacks
        // apply the same scheme to nameEdit and remarkEdit.
        viewModel.uiChangeObservable.nameError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean v = viewModel.uiChangeObservable.nameError.get();
                binding.phoneEdit.setTextColor(getResources().getColor(v ? R.color.dark_color : R.color.main_text_color));
                binding.phoneEdit.setHintTextColor(getResources().getColor(!v ? R.color.second_level_text_color : R.color.dark_color));
            }
        });

        viewModel.uiChangeObservable.addrDetailError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean v = viewModel.uiChangeObservable.addrDetailError.get();
                binding.nameEdit.setTextColor(getResources().getColor(v ? R.color.dark_color : R.color.main_text_color));
                binding.nameEdit.setHintTextColor(getResources().getColor(!v ? R.color.second_level_text_color : R.color.dark_color));
            }
        });

        viewModel.uiChangeObservable.telephoneError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean v = viewModel.uiChangeObservable.telephoneError.get();
                binding.remarkEdit.setTextColor(getResources().getColor(v ? R.color.dark_color : R.color.main_text_color));
                binding.remarkEdit.setHintTextColor(getResources().getColor(!v ? R.color.second_level_text_color : R.color.dark_color));
            }
        });

        // areaError switches submitView between its edit style and its placeholder style.
        viewModel.uiChangeObservable.areaError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiChangeObservable.areaError.get()) {
                    binding.submitView.applyEditStyle();
                } else {
                    binding.submitView.applyPlaceholderStyle();
                }
            }
        });

        // Shows the region text whether it came from the address dialog or from prefilling.
        viewModel.uiChangeObservable.area.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.submitView.setShowText(viewModel.uiChangeObservable.area.get());
            }
        });

        // These three callbacks recompute the flags on every edit, so a flag set by the submit
        // check is cleared as soon as the field gets text and set again if it is emptied; only
        // emptiness is checked here, while the phone format is checked on submit.
        viewModel.uiChangeObservable.addrDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.uiChangeObservable.addrDetailError.set(TextUtils.isEmpty(viewModel.uiChangeObservable.addrDetail.get()));
            }
        });
        viewModel.uiChangeObservable.consigneeName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.uiChangeObservable.nameError.set(TextUtils.isEmpty(viewModel.uiChangeObservable.consigneeName.get()));
            }
        });

        viewModel.uiChangeObservable.consigneeTelephone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.uiChangeObservable.telephoneError.set(TextUtils.isEmpty(viewModel.uiChangeObservable.consigneeTelephone.get()));
            }
        });
    }

}
