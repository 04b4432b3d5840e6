package com.lordanor.progressbar.svprogresshud;

/**
 * Picks the in and out animation of the HUD. SVProgressHUD always shows it centred, so every
 * gravity gets the platform's fade.
 */
public class SVProgressHUDAnimateUtil {

    private SVProgressHUDAnimateUtil() {
    }

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        return isInAnimation ? android.R.anim.fade_in : android.R.anim.fade_out;
    }
}
