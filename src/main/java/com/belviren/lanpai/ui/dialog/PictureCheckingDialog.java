/*
 * A full-screen dialog that cannot be cancelled, which animates a progress view up to 98 while
 * showing a stage tip. startProgress posts the first message. Each message makes updateProgress
 * read the view's current value, pick a delay and tip for its range, advance by one and post the
 * next message. This repeats until 98 is reached or stopProgress removes the pending message.
 */
package com.belviren.lanpai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.view.DefineProgressView;

public class PictureCheckingDialog extends Dialog {
    @BindView(R.id.dev)
    DefineProgressView dev;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    long startTime = 0;
    private int progress = 1;
    private long frameDelay = 0;
    /**
     * Created without a looper argument, so it runs on the thread that built the dialog. Message
     * code 100 is the only one posted, and removeMessages(100) ends the loop.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateProgress(dev.getCurrentProgress());
        }
    };
    private long progressTarget;

    public PictureCheckingDialog(final Context context) {
        super(context, R.style.full_screen_dialog);
        initView();
    }

    private void initView() {
        View v = View.inflate(getContext(), R.layout.dialog_take_picture_checking, null);
        ButterKnife.bind(this, v);
        Window window = getWindow();
        //去除系统默认背景
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置窗口宽度为充满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setContentView(v);
        setCancelable(false);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    /**
     * Steps slow down as progress rises: 0–25 every 10 ms, 26–50 every 20 ms, 51–76 every 30 ms,
     * anything else every 60 ms. From 30, progress becomes 31 and the next step is due after 20
     * ms. From 97, it becomes 98, pending steps are removed and nothing new is posted, so the view
     * rests at 98.
     */
    public void updateProgress(int currentProgress) {
        if (currentProgress >= 0 && currentProgress <= 25) {
            frameDelay = 10;
            setTip("正在识别人像...");
        } else if (currentProgress >= 26 && currentProgress <= 50) {
            frameDelay = 20;
            setTip("正在检测人像...");

        } else if (currentProgress >= 51 && currentProgress <= 76) {
            frameDelay = 30;
            setTip("正在处理背景...");
        } else {
            frameDelay = 60;
            setTip("正在生成图片...");

        }
        progress = currentProgress + 1;
        if (progress >= 98) {
            progress = 98;
            stopProgress();
        } else {
            progressHandler.sendEmptyMessageDelayed(100, frameDelay);
        }
        dev.setProgress(progress);
    }

    /**
     * Posts the first step with no delay; each step then schedules the next one itself.
     */
    public void startProgress(long targetMillis) {
        this.progressTarget = targetMillis;
        progressHandler.sendEmptyMessageDelayed(100, 0);
    }

    /**
     * Removes only the pending step messages; the progress already shown stays where it is.
     */
    public void stopProgress() {
        progressHandler.removeMessages(100);
    }
}
