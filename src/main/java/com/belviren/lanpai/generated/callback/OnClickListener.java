/*
 * Turns a view click into a call on the shared Listener, passing the fixed position given at
 * construction so one listener can tell many click sources apart.
 */
package com.belviren.lanpai.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(position, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int position, android.view.View view);
    }
}
