/*
 * A background-color picker row that shows the current color as a swatch and a name. When more
 * than one color is offered, a tap opens a BgColorSelectDialog. setColors must be called first: it
 * shows the first color code and decides whether the row can be tapped. A choice in the dialog
 * flows through currentBgColorCallback to onColorChosen, which notifies the registered
 * ColorBgCallback and then redraws the swatch.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.ui.dialog.BgColorSelectDialog;
import com.belviren.lanpai.utils.LogUtils;

import java.util.List;

/**
 * <h1>背景颜色选择界面</h1>
 */
public class ItemBgSelectedSwitch extends RelativeLayout {

    @BindView(R.id.select_image)
    ImageView mSelectImage;
    @BindView(R.id.bg_color_text)
    TextView mBgColorText;
    @BindView(R.id.bg_color_show)
    ImageView mBgColorShow;
    private ColorBgCallback colorBgCallback;
    private BgColorSelectDialog colorDialog;
    /**
     * Boxed flag read by the click listener. It starts true and is replaced by setColorSelectable.
     */
    Boolean clickable = true;
    BgColorSelectDialog.CurrentBgColorCallback currentBgColorCallback = new BgColorSelectDialog.CurrentBgColorCallback() {
        @Override
        public void onCurrentColorChanged(int index) {
            onColorChosen(index);
        }
    };

    private List<Integer> colors;

    public ItemBgSelectedSwitch(Context context) {
        this(context, null);
    }

    public ItemBgSelectedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView() {
        View view = View.inflate(getContext(), R.layout.item_bg_selected_switch, this);
        ButterKnife.bind(this);
        // View.inflate with this as root returns this layout, so the listener covers the whole
        // row.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable)
                    showColorDialog();
            }
        });
    }

    /**
     * 显示弹出框，去选择新颜色
     */
    private void showColorDialog() {
        if (colors == null) {
            LogUtils.logTagged("ItemBgSelectedSwitch", "请先初始化color数据  initData");
        } else {
            if (colors.isEmpty()) {
                LogUtils.logTagged("ItemBgSelectedSwitch", "当前就一种颜色 无法选择");
            } else {
                // The dialog is created once, on the first successful open, using the colors and
                // the current goods' background color at that moment. Later setColors calls are
                // not passed on to it, and later opens reuse it.
                if (colorDialog == null) {
                    colorDialog = new BgColorSelectDialog(getContext());
                    colorDialog.setColors(colors, Model.getInstance().getCurrentGoods().currentBgColor);
                    colorDialog.setCurrentBgColorCallback(currentBgColorCallback);
                }
                colorDialog.show();
            }
        }
    }

    public ColorBgCallback getColorBgCallback() {
        return colorBgCallback;
    }
    public void setColorBgCallback(ColorBgCallback colorBgCallback) {
        this.colorBgCallback = colorBgCallback;
    }

    /**
     * 可选颜色的集合
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
        // A null list is stored and logged but leaves clickable unchanged, so a later tap reaches
        // showColorDialog and only logs.
        if (colors == null) {
            LogUtils.logTagged("ItemBgSelectedSwitch", "已经初始化Switch数据，但是数据为null");
        } else {
            if (!colors.isEmpty()) {
                updateColorView(colors.get(0));
            }
            // Example: [0] shows blue and makes the row untappable, while [0, 2] shows blue and
            // allows the dialog. An empty list changes no swatch and also disables tapping.
            setColorSelectable(colors.size() > 1);
        }

    }

    public void setColorSelectable(boolean enable) {
        this.clickable = enable;
        if (enable) {
            mSelectImage.setVisibility(View.VISIBLE);
            mBgColorText.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            // When disabled, the text is centered and the select image is removed from the layout.
            mBgColorText.setGravity(Gravity.CENTER);
            mBgColorText.invalidate();
            mSelectImage.setVisibility(View.GONE);
        }
    }


    /**
     * 当颜色选择项 选择改变
     */
    public void onColorChosen(int color) {
        // The callback runs before the swatch updates, so a listener that reads this view still
        // sees the previous color.
        if (colorBgCallback != null) {
            colorBgCallback.onColorSelected(color);
        }
        updateColorView(color);
    }

    public void updateColorView(int color) {
        // 0 蓝色，1 白色，2 红色，3 灰色
        switch (color) {
            case 0:
                mBgColorShow.setBackgroundResource(R.drawable.shape_bg_selected_blue);
                mBgColorText.setText(R.string.color_text_blue);
                break;
            case 1:
                mBgColorShow.setBackgroundResource(R.drawable.shape_bg_selected_white);
                mBgColorText.setText(R.string.color_text_white);
                break;
            case 2:
                mBgColorShow.setBackgroundResource(R.drawable.shape_bg_selected_red);
                mBgColorText.setText(R.string.color_text_red);
                break;
            case 3:
                mBgColorShow.setBackgroundResource(R.drawable.shape_bg_selected_gray);
                mBgColorText.setText(R.string.color_text_gray);
                break;
            default:
                break;

        }
    }

    public interface ColorBgCallback {
        public void onColorSelected(int color);
    }
}
