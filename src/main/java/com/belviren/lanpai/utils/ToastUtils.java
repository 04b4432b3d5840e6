/*
 * Shows short or long toasts from any thread by wrapping the text in a Runnable and handing it to
 * ThreadUtils.runOnMainThread. The resource-id overloads resolve the string at once on the calling
 * thread, before the switch to the main thread. DefineToastUtils does the display, using the
 * application context.
 */
package com.belviren.lanpai.utils;

import android.widget.Toast;

import com.belviren.lanpai.base.BaseApplication;

public class ToastUtils {

	public static void showLongToast(String text) {
		ThreadUtils.runOnMainThread(new LongToastTask(text));
	}

	static class LongToastTask implements Runnable {

		String mText;

		public LongToastTask(String text) {
			mText = text;
		}

		@Override
		public void run() {
			DefineToastUtils.show(BaseApplication.getContext(),
					mText, Toast.LENGTH_LONG);
		}
	}

	public static void showShortToast(String text) {
		ThreadUtils.runOnMainThread(new ShortToastTask(text));
	}

	static class ShortToastTask implements Runnable {

		String mText;

		public ShortToastTask(String text) {
			mText = text;
		}

		@Override
		public void run() {
			DefineToastUtils.show(BaseApplication.getContext(),
					mText, Toast.LENGTH_SHORT);
		}
	}

	public static void showLongToast(int resId) {
		ThreadUtils.runOnMainThread(new LongToastTask(BaseApplication
				.getContext().getString(resId)));
	}

	public static void showShortToast(int resId) {
		ThreadUtils.runOnMainThread(new ShortToastTask(BaseApplication
				.getContext().getString(resId)));
	}
}
