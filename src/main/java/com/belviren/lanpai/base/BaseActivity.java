/*
 * A base activity that sets up shared behaviour for every subclass. onCreate resets the resource
 * configuration, creates a progress HUD and registers the activity with AppManager, and onDestroy
 * dismisses the HUD and unregisters the activity. While the HUD is showing, a back press is
 * swallowed. A touch down outside a focused EditText hides the soft keyboard. A Handler finishes
 * the activity on message 102 and passes every other message to the overridable
 * handleCustomMessage. The resumed flag tracks onResume and onPause.
 */
package com.belviren.lanpai.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.belviren.lanpai.utils.LogUtils;
import com.belviren.lanpai.utils.ThreadUtils;
import com.lordanor.progressbar.svprogresshud.SVProgressHUD;

import me.goldze.mvvmhabit.base.AppManager;

public abstract class BaseActivity extends FragmentActivity {

    public Context context;
    public SVProgressHUD progressHud;
    private boolean ready;

    /**
     * Subclasses can set this to false, or override isKeyboardHideEnabled, to keep the keyboard
     * open when the user touches outside the text field.
     */
    public boolean touchKeyboardHide = true;
    public boolean resumed = false;

    public void handleCustomMessage(Message msg) {

    }

    /**
     * The Handler is created while the activity object is built, so it is bound to that thread's
     * looper. Message code 102 closes the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgCode = msg.what;
            switch (msgCode) {
                case 102:
                    finish();
                    break;
                default:
                    handleCustomMessage(msg);
                    break;
            }
        }
    };

    private void initProgressHud() {
        progressHud = new SVProgressHUD();
        progressHud.initialize(this);
    }

    boolean pendingFlag = false;

    public boolean isReady() {
        return ready;
    }

    public boolean isKeyboardHideEnabled() {
        return touchKeyboardHide;
    }

    @Override
    public void onBackPressed() {
        // While progressHud.isShowing() is true, the back press is swallowed and never reaches super.
        if (progressHud != null && progressHud.isShowing()) {
            LogUtils.logError("BaseActivity", "--------------------->不能返回");
        } else {
            LogUtils.logError("BaseActivity", "--------------------->能返回");
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        Configuration config = new Configuration();
        // setToDefaults sets values such as fontScale to 1, and applying that to the resources
        // before any layout is inflated makes text sizes ignore the system font scale setting.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        context = this;
        initProgressHud();
        // Registration here is paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        LogUtils.logError("BaseActivity", "--------------------------------------------------base Act");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressHud is created in onCreate, so it is present here.
        progressHud.dismiss();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    private boolean isTouchOutside(View currentFocusedView, MotionEvent event) {
        // Only a focused EditText counts, so any other focused view, or no focus at all, returns
        // false.
        if (currentFocusedView != null && currentFocusedView instanceof EditText) {
            int[] l = {0, 0};
            currentFocusedView.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + currentFocusedView.getHeight(),
                    right = left + currentFocusedView.getWidth();
            // The inequalities are strict, so a touch on the edge counts as outside. For example,
            // with left 100 and width 200, right is 300, and x = 300 is outside.
            boolean isInsideEdittext = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            if (!isInsideEdittext) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field does not hide the
        // keyboard. The event is always passed on to super afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isKeyboardHideEnabled()) {
                View currentFocusedView = this.getCurrentFocus();
                if (isTouchOutside(currentFocusedView, event)) {
                    IBinder token = currentFocusedView.getWindowToken();
                    hideKeyboard(token);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void goBack(View view) {
        onBackPressed();
    }

    protected int getNavigationBarHeight() {
        Resources resources = this.getResources();
        // getIdentifier looks up the platform's own navigation_bar_height dimension by name.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }


    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Before API 17, the real metrics are left at 0, so both differences are negative and the
        // method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels, realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels, displayWidth = displayMetrics.widthPixels;
        // The full screen size is compared with the usable display size. For example, real
        // 1080x2340 against display 1080x2214 gives a height difference of 126, which is greater
        // than 0, so the result is true.
        return (realWidth - displayWidth) > 0 ||
                (realHeight - displayHeight) > 0;
    }


    public void dismissProgress() {
        // The dismiss is wrapped in a Runnable and handed to ThreadUtils.runOnMainThread rather
        // than called directly.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                progressHud.dismiss();
            }
        });
    }

}
