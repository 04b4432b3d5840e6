/*
 * Overlays a loading and status panel on an Activity's content view and routes most display
 * changes through one Handler. initialize must be called with an Activity before any show: it
 * inflates a full-screen container, creates the panel view and loads the enter and exit animations
 * once. showLoading posts code 3 and dismiss posts code 8, while the timed auto-dismiss posts
 * 1000, which in turn leads to 8. Showing sets the mask, switches the panel's state, attaches the
 * container if it is absent and plays the enter animation. Dismissing plays the exit animation
 * and, when that ends, detaches the views and releases the context.
 */
package com.lordanor.progressbar.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lordanor.progressbar.R;

public class SVProgressHUD {
    /**
     * Shared by the panel view; its BOTTOM gravity is overwritten by the gravity field in
     * initDefaultView, so the panel ends up centred.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM);
    private Context context;
    private ViewGroup hudContainer;
    private ViewGroup contentView;
    private SVProgressHUDMaskType maskType;

    private SVProgressDefaultView defaultView;

    private Animation inAnimation;
    private Animation outAnimation;

    private int gravity = Gravity.CENTER;

    /**
     * Guards the one-time setup and stays true after removeHud, so later initialize calls reuse
     * the same views and only replace the context.
     */
    private boolean initialized = false;

    /**
     * None lets touches reach the screen beneath. Every other type makes the container consume
     * touches, and the Cancel variants also dismiss on the first touch down.
     */
    public static enum SVProgressHUDMaskType {
        None, Clear, Black, Gradient, ClearCancel, BlackCancel, GradientCancel
    }

    public void initialize(Context context) {
        // A null context keeps the previous one.
        if (context != null && context != this.context) {
            this.context = context;
        }

        if (!initialized) {
            gravity = Gravity.CENTER;
            initContainer();
            initDefaultView();
            initAnimations();
            initialized = true;
        }
    }

    private void initContainer() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The cast requires an Activity; the HUD is added to its android.R.id.content view.
        contentView = ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Inflated with no parent, so it can be added to and removed from contentView on each show
        // and dismiss.
        hudContainer = (ViewGroup) inflater.inflate(R.layout.layout_svprogresshud, null, false);

        hudContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initDefaultView() {
        defaultView = new SVProgressDefaultView(context);
        layoutParams.gravity = gravity;
        defaultView.setLayoutParams(layoutParams);
    }

    private void initAnimations() {
        // Loaded only when absent, so both animations keep the gravity that was set at the first
        // initialization.
        if (inAnimation == null) {
            inAnimation = createInAnimation();
        }
        if (outAnimation == null) {
            outAnimation = createOutAnimation();
        }
    }

    private Animation createInAnimation() {
        int resId = SVProgressHUDAnimateUtil.getAnimationResource(gravity,
                true);
        return AnimationUtils.loadAnimation(context, resId);
    }

    private Animation createOutAnimation() {
        int resId = SVProgressHUDAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, resId);
    }

    private void attachViews() {
        // Callers must ensure the container is not already attached, which showHud checks. The
        // panel is detached from any old parent first, because addView throws when a child already
        // has a parent.
        contentView.addView(hudContainer);
        if (defaultView.getParent() != null) {
            ((ViewGroup) defaultView.getParent()).removeView(defaultView);
        }
        hudContainer.addView(defaultView);
    }

    private void showHud() {
        // Cancels any pending auto-dismiss or dismiss message, so a state shown during the
        // one-second wait stays up.
        handler.removeCallbacksAndMessages(null);

        if (!isShowing()) {
            attachViews();
        }

        // Clearing first lets the enter animation restart even when the panel is already on
        // screen.
        defaultView.clearAnimation();
        defaultView.startAnimation(inAnimation);
    }

    private void scheduleDismiss() {
        // Replaces any pending message with a single code 1000 delayed by 1000 ms. The handler
        // then calls dismiss, which posts 8 to start the exit animation.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1000, 1000);
    }

    public void removeHud() {
        // Posted rather than run directly, so the removal happens after the animation callback
        // that triggered it has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (defaultView != null && hudContainer != null && contentView != null) {
                    defaultView.playLightAnimation();
                    hudContainer.removeView(defaultView);
                    contentView.removeView(hudContainer);
                    // Drops a dismiss request queued in the meantime, and the context is nulled so
                    // this field no longer references the Activity.
                    handler.removeMessages(8);
                    context = null;
                }
            }
        });
    }

    /**
     * Attached to the exit animation, so removal starts only after that animation has finished.
     */
    private Animation.AnimationListener dismissListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            removeHud();
        }

        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * maskType must not be null, because a switch on a null enum throws NullPointerException; that
     * happens if a message bundle has no "MaskType" entry.
     */
    private void applyMaskType(SVProgressHUDMaskType maskType) {
        this.maskType = maskType;

        switch (maskType) {
            case None: {
                applyBackground(android.R.color.transparent, false, false);
                break;
            }
            case Clear: {
                applyBackground(android.R.color.transparent, true, false);
                break;
            }
            case ClearCancel: {
                applyBackground(android.R.color.transparent, true, true);
                break;
            }
            case Black: {
                applyBackground(R.color.bgColor_overlay, true, false);
                break;
            }
            case BlackCancel: {
                applyBackground(R.color.bgColor_overlay, true, true);
                break;
            }
            case Gradient: {
                applyBackground(R.drawable.bg_overlay_gradient, true, false);
                break;
            }
            case GradientCancel: {
                applyBackground(R.drawable.bg_overlay_gradient, true, true);
                break;
            }
        }
    }

    /**
     * clickable makes the full-screen container consume touches, so views beneath it cannot be
     * tapped.
     */
    private void applyBackground(int res, boolean clickable, boolean outsideTouch) {
        hudContainer.setBackgroundResource(res);
        hudContainer.setClickable(clickable);
        setOutsideTouch(outsideTouch);
    }

    private void setOutsideTouch(boolean outsideTouch) {
        // The listener goes on sv_outmost_container inside the inflated layout; passing false
        // removes any earlier listener.
        final View root = hudContainer.findViewById(R.id.sv_outmost_container);
        if (outsideTouch) {
            root.setOnTouchListener(outsideTouchListener);
        } else {
            root.setOnTouchListener(null);
        }
    }

    /**
     * Showing means the container currently has a parent, that is, it sits in contentView; before
     * initialize the container is null and the answer is false.
     */
    public boolean isShowing() {
        if (hudContainer == null)
            return false;
        return hudContainer.getParent() != null;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this HUD, and every message below is handled on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("Single::", msg.toString());
            // Code map: 1000 is the timed dismiss, 8 the exit animation, 1 and 2 the big spinner,
            // 3 loading, 4 info, 5 success, 6 error and 7 progress. Text comes from "title" and
            // the mask from "MaskType".
            if (msg.what == 1000) {
                dismiss();
            } else if (msg.what == 8) {
                startDismissAnimation();
            } else if (msg.what == 1) {
                show();
            } else if (msg.what == 4) {
                String content;
                SVProgressHUDMaskType maskType = SVProgressHUDMaskType.Black;
                Bundle bundle = msg.getData();
                if (bundle!=null) {
                    content = bundle.getString("title");
                    maskType = (SVProgressHUDMaskType) bundle.getSerializable("MaskType");
                } else {
                    content ="加载中...";
                }
                showInfoNow(content, maskType);
            } else if (msg.what == 2) {
                SVProgressHUDMaskType maskType = SVProgressHUDMaskType.Black;
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    maskType = (SVProgressHUDMaskType) bundle.getSerializable("MaskType");
                }
                show(maskType);
            } else if (msg.what == 5) {
                String content = "";
                SVProgressHUDMaskType maskType = SVProgressHUDMaskType.Black;
                Bundle bundle = msg.getData();
                if (bundle!=null) {
                    content = bundle.getString("title");
                    maskType = (SVProgressHUDMaskType) bundle.getSerializable("MaskType");
                }
                showSuccessNow(content, maskType);
            } else if (msg.what == 6) {
                String content = "";
                SVProgressHUDMaskType maskType = SVProgressHUDMaskType.Black;
                Bundle bundle = msg.getData();
                if (bundle!=null) {
                    content = bundle.getString("title");
                    maskType = (SVProgressHUDMaskType) bundle.getSerializable("MaskType");
                }
                showErrorNow(content, maskType);
            } else if (msg.what == 7) {
                String content = "";
                SVProgressHUDMaskType maskType = SVProgressHUDMaskType.Black;
                Bundle bundle = msg.getData();
                if (bundle!=null) {
                    content = bundle.getString("title");
                    maskType = (SVProgressHUDMaskType) bundle.getSerializable("MaskType");
                }
                showProgressNow(content, maskType);
            } else if (msg.what == 3) {
                String content = "";
                SVProgressHUDMaskType maskType = SVProgressHUDMaskType.Black;
                Bundle bundle = msg.getData();
                if (bundle!=null) {
                    content = bundle.getString("title");
                    maskType = (SVProgressHUDMaskType) bundle.getSerializable("MaskType");
                }
                showLoadingNow(content, maskType);
            }
        }
    };

    public void dismiss() {
        // Queued rather than animated directly, so the exit animation starts on the handler's
        // thread whichever thread calls dismiss.
        Message message = new Message();
        message.what = 8;
        handler.sendMessage(message);
    }

    public void show() {
        // Unlike the message-based calls, this runs immediately on the calling thread with the
        // Black mask.
        applyMaskType(SVProgressHUDMaskType.Black);
        defaultView.showBigLoading();
        showHud();
    }

    public void show(SVProgressHUDMaskType maskType) {
        applyMaskType(maskType);
        defaultView.showBigLoading();
        showHud();
    }

    public void showLoading(String message, SVProgressHUDMaskType maskType) {
        // Example: showLoading("Saving", Black) posts code 3 with title "Saving". The handler
        // calls showLoadingNow, which shows the small spinner with that text, whereas a null
        // message shows the big spinner instead.
        Message msg = new Message();
        msg.what = 3;

        Bundle bundle = new Bundle();
        bundle.putSerializable("MaskType", maskType);
        bundle.putString("title", message);
        msg.setData(bundle);
        handler.sendMessage(msg);

    }

    public void showLoading(String message) {
        showLoading(message, SVProgressHUDMaskType.Black);
    }

    private void showLoadingNow(String message, SVProgressHUDMaskType maskType) {
        applyMaskType(maskType);
        defaultView.showLoading(message);
        showHud();
    }

    private void startDismissAnimation() {
        // The light animation's end also stops both spinners while the exit animation plays.
        defaultView.playLightAnimation();
        outAnimation.setAnimationListener(dismissListener);
        defaultView.startAnimation(outAnimation);
    }

    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first press dismisses; the listener is then removed.
            // Returning false lets the event continue to other views.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                setOutsideTouch(false);
            }
            return false;
        }
    };

    private void showErrorNow(String content, SVProgressHUDMaskType maskType) {
        applyMaskType(maskType);
        defaultView.showError(content);
        showHud();
        // Error, info and success dismiss themselves about one second after showing; loading and
        // progress stay until dismiss is called.
        scheduleDismiss();
    }

    private void showInfoNow(String content, SVProgressHUDMaskType maskType) {
        applyMaskType(maskType);
        defaultView.showInfo(content);
        showHud();
        scheduleDismiss();
    }

    private void showProgressNow(String content, SVProgressHUDMaskType maskType) {
        applyMaskType(maskType);
        defaultView.showProgress(content);
        showHud();
    }

    private void showSuccessNow(String content, SVProgressHUDMaskType maskType) {
        applyMaskType(maskType);
        defaultView.showSuccess(content);
        showHud();
        scheduleDismiss();
    }

}
