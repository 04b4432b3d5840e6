/*
 * Shows the personal page: it sizes a spacer to the status bar height, offsets the content below
 * it, opens a call dialog from the customer phone entry, and reports pause and resume to an
 * analytics agent. The data comes from MineFragmentViewModel, which is bound through BR.viewModel.
 * initData zeroes the order count and starts a load, and refreshData lets a host reload the count
 * later.
 */
package com.belviren.lanpai.ui.activity.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.PhoneUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.databinding.FragmentMineBinding;
import com.belviren.lanpai.ui.dialog.CallPhoneDialog;
import com.belviren.lanpai.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineFragmentViewModel> {

    /**
     * Built on the first tap and then reused, so its phone number and work time are the values
     * read from DataManager at that first tap; onDestroy clears it.
     */
    private CallPhoneDialog callPhoneDialog;

    @Override
    public void initData() {
        super.initData();
        viewModel.reset();
    }

    @Override
    protected void initView() {
        super.initView();

        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams llp = (ConstraintLayout.LayoutParams)binding.contentLayout.getLayoutParams();
        // Places the content's top 70dp below the top of the screen, whatever height the status
        // bar takes. For example, 70dp as 210px with a 72px bar gives a 138px margin.
        llp.topMargin = ScreenUtil.dpToPx(70) - layoutParams.height;
        binding.contentLayout.setLayoutParams(llp);

        binding.callPhoneLayout.setOnClickListener((view)->{
            if(callPhoneDialog == null){
                callPhoneDialog = new CallPhoneDialog();
                DataManager dataManager = DataManager.getInstance();
                String phone = dataManager.getCustomerPhone();
                String workTime = dataManager.getWorkTime();
                // The first callback, for the dialog's other button, does nothing; the second
                // passes the number captured above to PhoneUtils.dial.
                callPhoneDialog.init(getContext(), phone, workTime, (clickView)-> {

                }, (clickView)-> {
                    PhoneUtils.dial(phone);
                });
            }
            callPhoneDialog.show();
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    public void refreshData() {
        // The call is skipped while viewModel is still null, so a host may call this before the
        // base class has set it.
        if (viewModel != null) {
            viewModel.loadOrderCount();
        }
    }

    @Override
    public void onDestroy() {
        if(callPhoneDialog != null) {
            // Dismissed so the dialog does not outlive the fragment; nulling it makes the next
            // view build a fresh one.
            callPhoneDialog.dismiss();
            callPhoneDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }
}
