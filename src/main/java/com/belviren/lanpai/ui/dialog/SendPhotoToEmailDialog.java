/*
 * Collects an email address in a modal dialog and posts it with the order id so the order's photo
 * is sent there. Input is checked against the same pattern twice: live, by recoloring the field
 * border as the user types, and on submit, where a mismatch shows an error line instead of
 * sending. The submitting flag is set when a request starts and cleared on error or completion.
 * While it is set, both the close button and resubmission are blocked. Dismissing the dialog
 * disposes the text-change subscription.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.EmptyBodyBean;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.RetException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.SimpleTextWatcher;

public class SendPhotoToEmailDialog extends Dialog {
    /**
     * Sent as order_id in the request body.
     */
    private long orderId;
    private Disposable subscription;
    /**
     * True from the start of a send request until its error or completion callback runs; the close
     * and submit handlers return early while it is set.
     */
    private boolean submitting = false;

    public SendPhotoToEmailDialog(@NonNull Context context, long orderId) {
        // Passing false for cancelable means the back key does not cancel the dialog, and with
        // setCanceledOnTouchOutside below an outside touch does not either; the close button and a
        // successful send call closeDialog.
        super(context, false, (OnCancelListener) null);
        this.orderId = orderId;
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        setCanceledOnTouchOutside(false);
        // Android requires window features to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_email);
        findViewById(R.id.close).setOnClickListener(v -> {
            if (submitting) {
                return;
            }
            closeDialog();
        });
        TextView errorText = findViewById(R.id.error);
        errorText.setVisibility(View.GONE);
        EditText editEmail = findViewById(R.id.edit_email);
        editEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides a previous validation or server error, so a stale message does
                // not stay next to changed text.
                errorText.setVisibility(View.GONE);
            }
        });
        // RxTextView.textChanges emits the current text on subscription as well as on each change;
        // the empty check skips that first blank value so the field does not open with the error
        // border.
        subscription = RxTextView.textChanges(editEmail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CharSequence s) -> {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        return;
                    }
                    if (!RegexUtils.isMatch("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$", editEmail.getText().toString().trim())) {
                        editEmail.setBackgroundResource(R.drawable.rect_4round_border_input_focus_error_bg);
                    } else {
                        editEmail.setBackgroundResource(R.drawable.rect_4round_border_input_unfocus_bg);
                    }
                });
        findViewById(R.id.submit).setOnClickListener(v -> {
            if (submitting) {
                return;
            }
            String email = editEmail.getText().toString().trim();
            if (!RegexUtils.isMatch("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$", email)) {
                errorText.setText(R.string.error_invalid_email);
                errorText.setVisibility(View.VISIBLE);
                return;
            }
            // Set before the request so a second tap on submit, or a tap on close, returns early
            // until a callback clears it; disabling the field also freezes the address being sent.
            submitting = true;
            editEmail.setEnabled(false);
            errorText.setVisibility(View.GONE);
            HashMap<String, Object> reqData = new HashMap<>();
            reqData.put("order_id", orderId);
            reqData.put("email", email);
            // Responses pass through HandleRetFunction before reaching the callbacks; in the error
            // callback a RetException's message goes to the error line, while any other throwable
            // shows a generic failure toast.
            ApiClient.getInstance().getApiService().sendPhotoEmail(
                    ApiClient.buildRequestBody(reqData)
            ).flatMap(new HandleRetFunction())
                    .compose(new IoMainScheduler())
                    .subscribe((Consumer<EmptyBodyBean>) bean -> {
                        errorText.setVisibility(View.GONE);
                        ToastUtils.showShort(R.string.send_success);
                        closeDialog();
                    }, (Consumer<Throwable>) e -> {
                        // onComplete is not called after an error, so re-enable input here
                        submitting = false;
                        editEmail.setEnabled(true);
                        if (e instanceof RetException) {
                            errorText.setText(e.getMessage());
                            errorText.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShort(R.string.send_failure);
                        }
                    }, () -> {
                        // Runs when the stream finishes after a successful emission; resetting
                        // here restores input if the dialog is still showing.
                        submitting = false;
                        editEmail.setEnabled(true);
                    });
        });
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first, then disposing the subscription stops the
        // border-recoloring callback from reacting to the field after dismissal.
        super.dismiss();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Shared exit for the close button and the success path; it delegates to dismiss so the
     * subscription is always disposed.
     */
    private void closeDialog() {
        dismiss();
    }
}
