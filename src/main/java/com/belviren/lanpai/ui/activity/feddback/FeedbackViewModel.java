/*
 * Holds the feedback form state and sends it to the server. Text watchers store the phone text and
 * recompute canSubmit, which the activity turns into the right button's enabled state. submit
 * checks the content length and the phone format, shows a loading dialog, and posts the trimmed
 * phone and content. On success it shows a toast, schedules the screen to finish, and dismisses
 * the dialog.
 */
package com.belviren.lanpai.ui.activity.feddback;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Feedback;
import com.belviren.lanpai.http.ImpDisposableObserver;
import com.belviren.lanpai.http.IoMainScheduler;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.PhoneUtils;
import com.belviren.lanpai.utils.ResourceUtils;
import com.belviren.lanpai.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.SimpleTextWatcher;
import me.goldze.mvvmhabit.utils.RxUtils;

public class FeedbackViewModel extends BaseViewModel {

    /**
     * Set from whether the trimmed phone is non-empty. The activity uses it to toggle ivBack.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");

    /**
     * True only when both content and phone are non-empty. It gates the title bar's submit button.
     */
    public final ObservableBoolean canSubmit = new ObservableBoolean(false);

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clearPhoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            phone.set("");
        }
    });

    public SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Stores the trimmed text, so phone never carries leading or trailing spaces from
            // typing.
            phone.set(s.toString().trim());
            submitEnabled.set(!TextUtils.isEmpty(phone.get().trim()));
            updateSubmitState();
        }
    };

    public SimpleTextWatcher contentWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.logText("s--->" + s.toString());
            // Only recomputes canSubmit from the current content and phone values; the watcher
            // itself does not write content.
            updateSubmitState();
        }
    };

    private void updateSubmitState() {
        // This check only rejects empty strings. Length and phone-format rules are left to submit.
        canSubmit.set(!TextUtils.isEmpty(content.get()) && !TextUtils.isEmpty(phone.get()));
    }

    public void submit() {


        // Content must be more than 10 characters after trimming. For example, 10 characters shows
        // the warning toast, and 11 characters passes on to the phone check.
        if (content.get().trim().length() <= 10) {
            ToastUtils.showLongToast(R.string.feedback_content_warming);
            return;
        }

        // Runs the trimmed phone through PhoneUtils.isPhoneNumber. A failing number stops the
        // request before any dialog is shown.
        if (!PhoneUtils.isPhoneNumber(phone.get().trim())) {
            ToastUtils.showLongToast(R.string.please_input_right_phone_num);
            return;
        }

        //显示上传小进度弹窗
        showDialog(ResourceUtils.getString2(R.string.loading));

        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", phone.get().trim());
        map.put("remarks", content.get().trim());

        ApiClient.getInstance()
                .getApiService()
                .feedback(ApiClient.buildRequestBody(map))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ImpDisposableObserver<Feedback>() {
                    @Override
                    public void onNext(Feedback value) {
                        ToastUtils.showLongToast(R.string.submit_success);
                        // Finishing is delayed 100 ms, and the dialog is dismissed right away on
                        // this path.
                        FeedbackViewModel.this.finishDelayed(100L);
                        FeedbackViewModel.this.dismissDialog();
                    }
                });
    }

}
