/*
 * Holds a bounded integer counter behind two image buttons and a text label, and reports each step
 * to an optional listener. A click on either button reaches subtract or add through the binding
 * class. That method changes photoCount by one, writes the value back through setPhotoCount so the
 * field and label stay in step, and then passes the new value as a string to the callback. Bounds
 * are checked only in those two methods, so setPhotoCount or the public field can put the count
 * outside them.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.lanpai.R;

/**
 * Counter row whose buttons step photoCount by one. Add stops at 100, and subtract stops when the
 * count is at or below leastCount (0 by default).
 */
public class ItemEditPhotoCountView extends LinearLayout {

    @BindView(R.id.photo_count_subtract)
    ImageView mPhotoCountSubtract;
    @BindView(R.id.photo_count)
    TextView mPhotoCount;
    @BindView(R.id.photo_count_add)
    ImageView mPhotoCountAdd;
    /**
     * Lower bound, read only by subtract; raising it does not clamp or lower a count that is
     * already set.
     */
    private int leastCount = 0;
    public int photoCount = 0;

    public ItemEditPhotoCountView(Context context) {
        this(context, null);
    }

    public ItemEditPhotoCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_edit_photo_count, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.photo_count_subtract)
    public void subtract() {
        // The check runs before the decrement, so with leastCount 1, a count of 2 becomes 1 on one
        // click and the next click returns without notifying.
        if (photoCount <= leastCount) {
            return;
        }

        photoCount--;

        setPhotoCount(String.valueOf(photoCount));

        if (countChangeCallback != null) {
            countChangeCallback.onCurrentCountChanged(String.valueOf(photoCount));
        }
    }

    @OnClick(R.id.photo_count_add)
    public void add() {
        // Fixed upper bound of 100: at 99 one click gives 100, and any later click returns before
        // the callback.
        if (photoCount >= 100) {
            return;
        }

        photoCount++;

        setPhotoCount(String.valueOf(photoCount));

        if (countChangeCallback != null) {
            countChangeCallback.onCurrentCountChanged(String.valueOf(photoCount));
        }
    }

    /**
     * Parses the string into the field and shows it unchanged, with no bound check and no
     * callback. A non-numeric string makes Integer.valueOf throw NumberFormatException before the
     * label changes.
     */
    public void setPhotoCount(String photoCount) {
        this.photoCount = Integer.valueOf(photoCount);
        mPhotoCount.setText(photoCount);
    }

    public void setLeastCount(int leastCount) {
        this.leastCount = leastCount;
    }


    public interface CurrentCountChangeCallback {
        void onCurrentCountChanged(String currentCount);
    }

    public int getCurrentPhotoCount() {
        return photoCount;
    }

    /**
     * Null means no listener; add and subtract check for null before notifying.
     */
    private CurrentCountChangeCallback countChangeCallback;

    public void setCurrentCountChangeCallback(CurrentCountChangeCallback l) {
        countChangeCallback = l;
    }

    public CurrentCountChangeCallback getCurrentCountChangeCallback() {
        return countChangeCallback;
    }
}
