/*
 * Detects the soft keyboard opening and closing by registering itself as a global layout listener
 * on a root view and, on each layout pass, comparing the root view's height with the visible
 * window frame. A difference above 300 pixels counts as shown and one below 300 as hidden; exactly
 * 300 changes nothing. Listeners are told only on transitions, tracked by keyboardVisible, not on
 * every layout pass.
 */
package com.belviren.lanpai.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Purpose: Listen for when the soft keyboard is hidden or shown.<br>
 */
public class SoftKeyboardStateHelper implements
		ViewTreeObserver.OnGlobalLayoutListener {

	public interface SoftKeyboardStateListener {
		void onKeyboardHidden();

		void onKeyboardShown(int keyboardHeight);
	}

	private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateHelper.SoftKeyboardStateListener>();
	private final View rootView;

	private int lastKeyboardHeight;
	private boolean keyboardVisible = false;

	public SoftKeyboardStateHelper(Activity activity) {
		this(activity.getWindow().getDecorView(), false);
	}

	public SoftKeyboardStateHelper(View rootView) {
		this(rootView, false);
	}

	public SoftKeyboardStateHelper(View rootView, boolean isSoftKeyboardOpened) {
		this.rootView = rootView;
		this.keyboardVisible = isSoftKeyboardOpened;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	public void addListener(SoftKeyboardStateListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onGlobalLayout() {
		final Rect r = new Rect();
		// r will be populated with the coordinates of your view that area still
		// visible.
		rootView.getWindowVisibleDisplayFrame(r);

		// Example: root height 1920 with a visible frame from 60 to 1100 gives 880, above 300, so
		// the keyboard is reported shown with height 880.
		final int heightDiff = rootView.getRootView().getHeight()
				- (r.bottom - r.top);
		if (!keyboardVisible && heightDiff > 300) { // if more than 300 pixels,
													// its probably a keyboard...
			keyboardVisible = true;
			notifyKeyboardShown(heightDiff);
		} else if (keyboardVisible && heightDiff < 300) {
			keyboardVisible = false;
			notifyKeyboardHidden();
		}
	}

	private void notifyKeyboardHidden() {
		for (SoftKeyboardStateListener listener : listeners) {
			// addListener accepts null, so null entries are skipped here.
			if (null != listener) {
				listener.onKeyboardHidden();
			}
		}
	}

	private void notifyKeyboardShown(int keyboardHeight) {
		this.lastKeyboardHeight = keyboardHeight;
		for (SoftKeyboardStateListener listener : listeners) {
			if (null != listener) {
				listener.onKeyboardShown(keyboardHeight);
			}
		}
	}
}
