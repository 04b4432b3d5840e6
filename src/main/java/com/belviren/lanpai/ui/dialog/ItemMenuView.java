/*
 * Shows a vertical list of tappable text rows, with a divider under each row, plus a cancel row,
 * and reports taps to one OnMenuListener. Callers pass the rows to setItems, which rebuilds the
 * container. Each row carries its MenuItem as a view tag, so one shared click handler can hand the
 * right item back. The listener is read at click time, so it may be set before or after the items.
 */
package com.belviren.lanpai.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.lanpai.R;

import java.util.List;

public class ItemMenuView<T> extends FrameLayout {
    private TextView cancelButton;
    private LinearLayout menuContainer;
    private OnMenuListener listener;
    private List<MenuItem<T>> items;
    /**
     * One handler serves all rows. It gets the tapped row's MenuItem back from the tag that
     * renderItems stored, and it does nothing while no listener is set.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                MenuItem tMenuItem = (MenuItem) v.getTag(R.id.tagData);
                listener.onItemClick(ItemMenuView.this,tMenuItem);
            }
        }
    };

    public ItemMenuView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space the cancel row took in the layout.
     */
    public void setCancelMenuVisible(boolean cancelMenuVisible) {
        if (cancelMenuVisible) {
            cancelButton.setVisibility(VISIBLE);
        } else {
            cancelButton.setVisibility(GONE);
        }
    }

    /**
     * Keeps the list reference and rebuilds all rows at once. The list must not be null, because
     * renderItems reads its size.
     */
    public void setItems(List<MenuItem<T>> items) {
        this.items = items;
        renderItems();
    }


    public void setOnMenuListener(OnMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor ends here, but attrs and defStyleAttr are not read. The layout is inflated
     * into this view itself, so the container and the cancel button exist before any setter is
     * called.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.layout_item_menu, this);
        menuContainer = findViewById(R.id.viewMenuContainer);
        cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(ItemMenuView.this);
                }
            }
        });
    }

    public ItemMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Clears the old rows first, so repeated setItems calls replace rows rather than add to them.
     * Each item adds two children: the row and a divider app_divider_size pixels tall. Three items
     * therefore give six children, with a divider under the last row as well.
     */
    private void renderItems() {
        Context context = getContext();
        int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.app_divider_size);
        menuContainer.removeAllViews();
        for (int i = 0; i < this.items.size(); i++) {
            MenuItem menuItem = this.items.get(i);
            // Inflated with no parent, so the row gets the MATCH_PARENT/WRAP_CONTENT params set
            // below when it is added.
            TextView itemView = (TextView) inflate(context, R.layout.layout_item_menu_item, null);
            itemView.setText(menuItem.text);
            itemView.setOnClickListener(this.itemClickListener);
            itemView.setTag(R.id.tagData, menuItem);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            menuContainer.addView(itemView, layoutParams);
            // divider below each item
            View view = new View(context);
            view.setBackgroundResource(R.color.app_main_divider_color);
            LinearLayout.LayoutParams vl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerSize);
            menuContainer.addView(view, vl);
        }
    }

    public ItemMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public interface OnMenuListener{
        void onCancel(ItemMenuView<?> menuView);
        void onItemClick(ItemMenuView<?> menuView, MenuItem<?> menuItem);
    }

    public static class MenuItem<T>{
        public String text;
    }
}
