// Stand-in for AlertView's (com.bigkoo.alertview, not served) button listener.
package com.bigkoo.alertview;

/**
 * Called after a button of an {@link AlertView} is pressed. o is the AlertView; position is
 * {@link AlertView#CANCELPOSITION} (-1) for the cancel button, then 0.. for the destructive
 * buttons followed by the other buttons.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
