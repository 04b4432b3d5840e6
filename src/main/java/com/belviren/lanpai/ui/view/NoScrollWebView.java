/*
 * A BridgeWebView subclass that passes its three constructors straight to the parent and adds no
 * behaviour of its own.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class NoScrollWebView extends BridgeWebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollWebView(Context context) {
        super(context);
    }
}
