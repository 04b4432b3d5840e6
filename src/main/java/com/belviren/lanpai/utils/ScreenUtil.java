/*
 * Converts between dp, pixels and millimetres using the application context's display metrics,
 * keeps the default display size in static fields, and reads or sets the brightness of one
 * activity's window. The size fields are filled only by the private constructor, which runs on the
 * first getInstance call, so they read 0 until then.
 */
package com.belviren.lanpai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.belviren.lanpai.base.BaseApplication;

public class ScreenUtil {
	public static int screenWidth;
	public static int screenHeight;
	private static ScreenUtil instance;

	private ScreenUtil() {
		WindowManager wm = (WindowManager) BaseApplication.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * Creates the single instance lazily with no locking; the first call is what measures the
	 * screen.
	 */
	public static ScreenUtil getInstance() {
		if (instance == null) {
			instance = new ScreenUtil();
		}
		return instance;
	}

	public static int dpToPx(float dp) {
		final float scale = BaseApplication.getContext().getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
		// 1.5 is 4.5, plus 0.5 is 5.0, giving 5.
		return (int) (dp * scale + 0.5f);
	}

	public static int pxToMm(int px) {
		DisplayMetrics dm = BaseApplication.getContext().getResources()
				.getDisplayMetrics();
		float xdpi = dm.xdpi;
		// converts at a fixed 300 dpi (25.4 / 300), xdpi is not used
		int mm = Math.round(px * 0.08466666f);
		// Example: 600 px times 0.0846667 is 50.8, which rounds to 51 mm.
		return mm;
	}

	public static int mmToPx(int mm) {
		Resources r = BaseApplication.getContext().getResources();
		DisplayMetrics metrics = r.getDisplayMetrics();
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
				mm, metrics);
		// converts at a fixed 300 dpi (300 / 25.4)
		return Math.round(mm * 11.811024f);
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * 获取当前屏幕亮度
	 * 
	 * @return 当前屏幕亮度 [0.0-1.0]
	 */
	public static float getBrightness(Activity activity) {
		// The window's override value; a negative value such as BRIGHTNESS_OVERRIDE_NONE (-1)
		// means the window follows the system brightness.
		float brightness = activity.getWindow().getAttributes().screenBrightness;

		return brightness;
	}

	/**
	 * 设置当前屏幕亮度
	 * 
	 * @param brightness
	 *            当前屏幕亮度 [0-255]
	 */
	public static void setBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

		// Scales 0..255 onto 0..1, so 255 gives 1.0 and 128 gives about 0.502.
		lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
		// The changed attributes must be set back on the window before it applies the new
		// brightness.
		activity.getWindow().setAttributes(lp);
	}

}
