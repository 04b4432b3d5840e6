/*
 * A full-width dialog at the bottom of the screen, with a wheel of five refund reasons and cancel
 * and confirm buttons. The wheel's changing listener keeps selectedIndex in step with the wheel.
 * Confirm passes reasons[selectedIndex] to the registered callback and then dismisses; cancel
 * dismisses without reporting anything.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.widget.OnWheelChangedListener;
import com.belviren.lanpai.ui.widget.WheelView;
import com.belviren.lanpai.ui.widget.adapters.ArrayWheelAdapter;
import com.belviren.lanpai.utils.ScreenUtil;

public class RefundReasonDialog extends Dialog {

    private Button cancelButton;
    private Button confirmButton;
    private WheelView wheelView;
    /**
     * Field initializers run after super(context) and before the constructor body. getContext()
     * therefore already works here, and the array exists before initView builds the adapter from
     * it.
     */
    private String[] reasons = new String[]{
            getContext().getString(R.string.wrong_size),
            getContext().getString(R.string.wrong_take_photo),
            getContext().getString(R.string.no_need),
            getContext().getString(R.string.no_need_now),
            getContext().getString(R.string.other_reason)
    };
    /**
     * Starts at 0, the first reason, until the wheel reports a change; newValue indexes reasons
     * directly.
     */
    private int selectedIndex = 0;

    private RefundReasonCallback callback;

    public RefundReasonDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void setupAdapter(){
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(getContext(), reasons);
        wheelView.setViewAdapter(adapter);
    }

    private void setupListeners(){
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Dismisses even when no callback is set, logging instead, so the choice is lost in that
        // case.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null){
                    callback.onReasonSelected(reasons[selectedIndex]);
                }else {
                    Log.e("RefundReasonDialog", "please register refundReasonCallback");
                }
                dismiss();
            }
        });
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedIndex = newValue;
            }
        });
    }

    /**
     * Inflates the layout, finds its three views, then places the window at the bottom at full
     * screen width with the dialog animation. Listeners are attached before the adapter is set;
     * both need only the views found above.
     */
    private void initView() {

        View v = View.inflate(getContext(), R.layout.dialog_sliding_select, null);
        cancelButton = v.findViewById(R.id.cancel);
        confirmButton = v.findViewById(R.id.confirm);
        wheelView = v.findViewById(R.id.select_container);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(v);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setupListeners();
        setupAdapter();
    }


    public void setCallback(RefundReasonCallback callback) {
        this.callback = callback;
    }

    public interface RefundReasonCallback{
        void onReasonSelected(String reason);
    }
}
