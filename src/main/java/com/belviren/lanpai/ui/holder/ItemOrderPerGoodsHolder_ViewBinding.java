/*
 * Looks up ItemOrderPerGoodsHolder's eleven bound views in an inflated row and assigns them to the
 * holder, and unbind sets them back to null; ButterKnife.bind in that holder's createView reaches
 * this class by its name. Every lookup is required, so the layout must contain each id with the
 * expected view type, custom ones included, or binding fails.
 */
package com.belviren.lanpai.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.view.ItemBgSelectedSwitch;
import com.belviren.lanpai.ui.view.ItemEditPhotoCountView;

public class ItemOrderPerGoodsHolder_ViewBinding implements Unbinder {
  private ItemOrderPerGoodsHolder holder;

  @UiThread
  public ItemOrderPerGoodsHolder_ViewBinding(ItemOrderPerGoodsHolder target, View source) {
    this.holder = target;

    target.flPerProductImage = Utils.findRequiredViewAsType(source, R.id.fl_per_product_image, "field 'flPerProductImage'", FrameLayout.class);
    target.mPerProductImage = Utils.findRequiredViewAsType(source, R.id.per_product_image, "field 'mPerProductImage'", ImageView.class);
    target.mPerProductName = Utils.findRequiredViewAsType(source, R.id.per_product_name, "field 'mPerProductName'", TextView.class);
    target.mPerProductSize = Utils.findRequiredViewAsType(source, R.id.per_product_size, "field 'mPerProductSize'", TextView.class);
    target.mPerProductAmount = Utils.findRequiredViewAsType(source, R.id.per_product_amount, "field 'mPerProductAmount'", TextView.class);
    target.mPerProductBgColor = Utils.findRequiredViewAsType(source, R.id.per_product_bg_color, "field 'mPerProductBgColor'", TextView.class);
    target.mPerProductPrice = Utils.findRequiredViewAsType(source, R.id.per_product_price, "field 'mPerProductPrice'", TextView.class);
    target.mPerProductCount = Utils.findRequiredViewAsType(source, R.id.per_product_count, "field 'mPerProductCount'", TextView.class);
    target.mPerProductLine = Utils.findRequiredView(source, R.id.per_product_line, "field 'mPerProductLine'");
    // These casts mean the row layout must declare these ids with the ItemBgSelectedSwitch and
    // ItemEditPhotoCountView classes.
    target.mBgSelectSwitch = Utils.findRequiredViewAsType(source, R.id.bg_select_switch, "field 'mBgSelectSwitch'", ItemBgSelectedSwitch.class);
    target.mEditPhotoCount = Utils.findRequiredViewAsType(source, R.id.edit_photo_count, "field 'mEditPhotoCount'", ItemEditPhotoCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOrderPerGoodsHolder target = this.holder;
    // The reference is cleared before the fields, so a repeat unbind finds it null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this every view field is null, and the holder must not touch its views until a new
    // binding assigns them again.
    target.flPerProductImage = null;
    target.mPerProductImage = null;
    target.mPerProductName = null;
    target.mPerProductSize = null;
    target.mPerProductAmount = null;
    target.mPerProductBgColor = null;
    target.mPerProductPrice = null;
    target.mPerProductCount = null;
    target.mPerProductLine = null;
    target.mBgSelectSwitch = null;
    target.mEditPhotoCount = null;
  }
}
