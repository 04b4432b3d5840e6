/*
 * Builds a full-width payment dialog at the bottom of the screen, with a price line and a radio
 * group of three pay types, and reports the chosen type or a cancel to an OnPayTypeListener.
 * selectedPayType holds 0, 1 or 2 for the weixin, zhifubao and chinaMerchants buttons. The group's
 * change listener updates it only while the dialog is showing and a listener is set. show installs
 * the listener and opens the dialog; dismiss closes it and drops the listener, so each show needs
 * its own listener.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belviren.lanpai.R;

public class PayDialog {

    /**
     * Replaced on every createInstance call; nothing here reads it back.
     */
    private static PayDialog instance;
    /**
     * Lasts across show calls on the same instance, so the last chosen type carries over to the
     * next showing.
     */
    private int selectedPayType = 0;
    private Context context;
    private Dialog dialog;
    private View bottomLine;
    private RadioButton weixinButton;
    private RadioButton zhifubaoButton;
    private RadioButton chinaMerchantsButton;
    private ImageView closeImage;
    private TextView priceText;
    private RadioGroup payTypeGroup;
    private OnPayTypeListener listener;

    private PayDialog (Context context){
        this.context = context;
        setupDialog(context);
    }

    private void setupDialog (Context context){
        dialog = new Dialog(context, R.style.dialogPay);
        dialog.setContentView(R.layout.dialog_pay_now);
        // Fires when the dialog is cancelled, for example by a back press, but not on dismiss().
        // The close image's own cancel() call is therefore not repeated here.
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialogInterface) {
                if(listener != null) {
                    listener.cancel();
                }
            }
        });
        closeImage = dialog.findViewById(R.id.close_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        priceText = dialog.findViewById(R.id.tv_price);
        payTypeGroup = dialog.findViewById(R.id.pay_type);
        weixinButton = dialog.findViewById(R.id.pay_weixin);
        bottomLine = dialog.findViewById(R.id.btm_line);
        zhifubaoButton = dialog.findViewById(R.id.pay_zhifubao);
        Button pay = dialog.findViewById(R.id.pay_now);
        // Dispatches on selectedPayType. A value outside 0 to 2 calls no method but still
        // dismisses. dismiss also clears the listener, so one showing produces at most one pay
        // call.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener == null) {
                    return;
                }
                switch (selectedPayType) {
                    case 0: {
                        listener.onWeixinPay();
                    }
                    break;
                    case 1: {
                        listener.onZhifubaoPay();
                    }
                    break;
                    case 2: {
                        listener.onChinaMerchantsPay();
                    }
                    break;
                }
                dismiss();
            }
        });
        chinaMerchantsButton = dialog.findViewById(R.id.pay_china_merchants);
        // Checks made before the dialog is shown, including the one in show, are ignored here.
        // That is why show sets selectedPayType itself.
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(listener == null){
                    return;
                }
                if(!dialog.isShowing()){
                    return;
                }
                switch (i ){
                    case R.id.pay_weixin:
                        selectedPayType = 0;
                        break;
                    case R.id.pay_zhifubao:
                        selectedPayType = 1;
                        break;
                    case R.id.pay_china_merchants:
                        selectedPayType = 2;
                        break;
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
    }

    /**
     * Each call builds a fresh dialog for the given context; no earlier instance is closed here.
     */
    public static PayDialog createInstance( Context context){
        instance = new PayDialog(context);
        return instance;
    }

    /**
     * If weixin is hidden while it is the selection, switches to zhifubao so the pay button never
     * dispatches to a hidden type. Example: weixinVisible false with selectedPayType 0 gives 1,
     * with zhifubao checked.
     */
    public void show(boolean weixinVisible, OnPayTypeListener listener){
        this.listener = listener;
        // Looks the two views up again only when both are null; setupDialog normally fills them.
        if(weixinButton == null && bottomLine == null){
            weixinButton = dialog.findViewById(R.id.pay_weixin);
            bottomLine = dialog.findViewById(R.id.btm_line);
        }
        weixinButton.setVisibility(weixinVisible? View.VISIBLE:View.GONE);
        bottomLine.setVisibility(weixinVisible? View.VISIBLE:View.GONE);
        if(!weixinVisible && selectedPayType == 0){
            selectedPayType = 1;
            payTypeGroup.check(R.id.pay_zhifubao);
        }
        if(dialog != null){
            dialog.show();
        }
    }

    /**
     * Closes the dialog only if it is showing, then always clears the listener so a later click or
     * group change cannot reach it.
     */
    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        if(listener != null) {
            listener = null;
        }
    }


    public interface OnPayTypeListener{
        void onWeixinPay();
        void onZhifubaoPay();
        void onChinaMerchantsPay();
        void cancel();
    }

}
