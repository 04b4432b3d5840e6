// Stand-in for AlertView (com.bigkoo.alertview, not served), with the fork's trailing boolean and LinkClickListener: a plain android.app.Dialog.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title, a message and buttons. Pressing a button closes the dialog and then
 * tells the listener its position: -1 for cancel, then the destructive buttons from 0, then the
 * other buttons. Text between 《 and 》 in the message is a link handed to the LinkClickListener.
 */
public class AlertView {
    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;

    /** Told the text of a link (without its 《》) pressed in the message. */
    public interface LinkClickListener {
        void onLinkClick(String content);
    }

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> buttons = new ArrayList<>();
    private final int destructiveCount;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private final boolean cancelable;
    private LinkClickListener linkClickListener;
    private Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this(title, msg, cancel, destructive, others, context, style, onItemClickListener, true);
    }

    /**
     * @param cancelable whether the back key and a touch outside close the dialog without a
     *                   button
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener,
                     boolean cancelable) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(s);
            }
        }
        destructiveCount = buttons.size();
        if (others != null) {
            for (String s : others) {
                buttons.add(s);
            }
        }
        this.style = style;
        this.onItemClickListener = onItemClickListener;
        this.cancelable = cancelable;
    }

    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Dialog createDialog() {
        // The alert is shown as a Dialog, without the library's enter and exit animations, unlike
        // the library's AlertView, which adds its own views to the activity's content view.
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(270));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        if (title != null) {
            TextView titleView = text(title, 17, 0xFF222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(dp(16), dp(16), dp(16), msg == null ? dp(16) : dp(4));
            root.addView(titleView);
        }
        if (msg != null) {
            TextView msgView = text(msg, 14, 0xFF555555);
            msgView.setPadding(dp(16), title == null ? dp(16) : dp(4), dp(16), dp(16));
            msgView.setText(linkify(msg));
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
            root.addView(msgView);
        }

        // Cancel sits first in a row of two and last in a column; the action sheet is a column.
        int total = buttons.size() + (cancel != null ? 1 : 0);
        boolean row = style == Style.Alert && total <= 2;
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (row && cancel != null) {
            addButton(buttonBar, cancel, CANCELPOSITION, true);
        }
        for (int i = 0; i < buttons.size(); i++) {
            addButton(buttonBar, buttons.get(i), i, row);
        }
        if (!row && cancel != null) {
            addButton(buttonBar, cancel, CANCELPOSITION, false);
        }
        root.addView(buttonBar);

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (style == Style.ActionSheet) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return d;
    }

    private TextView text(String s, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void addButton(LinearLayout bar, String label, final int position, boolean inRow) {
        int color = position >= 0 && position < destructiveCount ? 0xFFE53935
                : position == CANCELPOSITION ? 0xFF757575 : 0xFF1E88E5;
        TextView button = text(label, 16, color);
        button.setPadding(dp(8), dp(12), dp(8), dp(12));
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        LinearLayout.LayoutParams lp = inRow
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bar.addView(button, lp);
    }

    private CharSequence linkify(String message) {
        SpannableString text = new SpannableString(message);
        int start = message.indexOf('《');
        while (start >= 0) {
            int end = message.indexOf('》', start);
            if (end < 0) {
                break;
            }
            final String content = message.substring(start + 1, end);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClick(content);
                    }
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = message.indexOf('《', end);
        }
        return text;
    }
}
