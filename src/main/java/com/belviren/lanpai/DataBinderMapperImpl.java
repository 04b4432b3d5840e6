/*
 * Turns Android layout resource ids and root-view tags into the binding classes of the databinding
 * package, so that a layout becomes a typed binding object for a given view. A caller passes a
 * view and an R.layout id to getDataBinder. That id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1 to 47, and a switch on that number
 * checks the view's tag before building the matching binding. getLayoutId works the other way,
 * from a tag string back to a resource id, and convertBrIdToString turns a small bindable-property
 * number into its name. All tables are static and filled once, when their class is initialised.
 */
package com.belviren.lanpai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.databinding.ActivityAddAddrBindingImpl;
import com.belviren.lanpai.databinding.ActivityAdjustPictureBindingImpl;
import com.belviren.lanpai.databinding.ActivityAppStart2BindingImpl;
import com.belviren.lanpai.databinding.ActivityAppStartBindingImpl;
import com.belviren.lanpai.databinding.ActivityCommonUsedPhotoSizeBindingImpl;
import com.belviren.lanpai.databinding.ActivityConfirmOrderBindingImpl;
import com.belviren.lanpai.databinding.ActivityCustomSizeBindingImpl;
import com.belviren.lanpai.databinding.ActivityCutoutPhotoBindingImpl;
import com.belviren.lanpai.databinding.ActivityExpressQueryBindingImpl;
import com.belviren.lanpai.databinding.ActivityFeedbackBindingImpl;
import com.belviren.lanpai.databinding.ActivityGuideBindingImpl;
import com.belviren.lanpai.databinding.ActivityMainBindingImpl;
import com.belviren.lanpai.databinding.ActivityMorePhotoSizeBindingImpl;
import com.belviren.lanpai.databinding.ActivityOptimizePhotoBindingImpl;
import com.belviren.lanpai.databinding.ActivityOrderDetailBindingImpl;
import com.belviren.lanpai.databinding.ActivityOrderListBindingImpl;
import com.belviren.lanpai.databinding.ActivityOrderPayResultBindingImpl;
import com.belviren.lanpai.databinding.ActivityOrderPerPhotoPreviewBindingImpl;
import com.belviren.lanpai.databinding.ActivityPhotoShowBindingImpl;
import com.belviren.lanpai.databinding.ActivityRefundBindingImpl;
import com.belviren.lanpai.databinding.ActivitySearchBindingImpl;
import com.belviren.lanpai.databinding.ActivitySettingsBindingImpl;
import com.belviren.lanpai.databinding.ActivityShareBindingImpl;
import com.belviren.lanpai.databinding.ActivityTakePictureGuideBindingImpl;
import com.belviren.lanpai.databinding.ActivityWebViewShowBindingImpl;
import com.belviren.lanpai.databinding.ContainerCommonUsedPhotoSizeBindingImpl;
import com.belviren.lanpai.databinding.DialogAdjustPictureBindingImpl;
import com.belviren.lanpai.databinding.FragHomeBindingImpl;
import com.belviren.lanpai.databinding.FragHomeErrorBindingImpl;
import com.belviren.lanpai.databinding.FragHomeLoadingBindingImpl;
import com.belviren.lanpai.databinding.FragmentCategoryBindingImpl;
import com.belviren.lanpai.databinding.FragmentCustomizeSizeBindingImpl;
import com.belviren.lanpai.databinding.FragmentGoodsListBindingImpl;
import com.belviren.lanpai.databinding.FragmentMineBindingImpl;
import com.belviren.lanpai.databinding.ItemCutoutBackgroundBindingImpl;
import com.belviren.lanpai.databinding.ItemExpressInfoBindingImpl;
import com.belviren.lanpai.databinding.ItemPerOrderBindingImpl;
import com.belviren.lanpai.databinding.LayoutCustomSizeBindingImpl;
import com.belviren.lanpai.databinding.LayoutExpressQueryBindingImpl;
import com.belviren.lanpai.databinding.LayoutMorePhotoSizeListviewBindingImpl;
import com.belviren.lanpai.databinding.LayoutOptimizePhotoClothesItemBindingImpl;
import com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionBackgroundBindingImpl;
import com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionClothesBindingImpl;
import com.belviren.lanpai.databinding.LayoutOptimizePhotoFunctionSkinBindingImpl;
import com.belviren.lanpai.databinding.LayoutOrderDetailBindingImpl;
import com.belviren.lanpai.databinding.LayoutOrderListBindingImpl;
import com.belviren.lanpai.databinding.ViewSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts and tags that this mapper does not know produce null or 0 rather than an exception. Only
 * a known layout whose view carries a missing or mismatched tag makes it throw. Adding a layout
 * means touching five places in step: an import, a local number, a lookup put, a switch case and a
 * tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps up to 47. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not a layout of this
   * mapper".
   */
  private static final int LAYOUT_ACTIVITYADDADDR = 1;

  private static final int LAYOUT_ACTIVITYADJUSTPICTURE = 2;

  /**
   * activity_app_start and activity_app_start2 are two separate layouts with their own numbers,
   * tags and binding classes, not variants of one layout.
   */
  private static final int LAYOUT_ACTIVITYAPPSTART = 3;

  private static final int LAYOUT_ACTIVITYAPPSTART2 = 4;

  private static final int LAYOUT_ACTIVITYCOMMONUSEDPHOTOSIZE = 5;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMSIZE = 7;

  private static final int LAYOUT_ACTIVITYCUTOUTPHOTO = 8;

  private static final int LAYOUT_ACTIVITYEXPRESSQUERY = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMOREPHOTOSIZE = 13;

  private static final int LAYOUT_ACTIVITYOPTIMIZEPHOTO = 14;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 15;

  private static final int LAYOUT_ACTIVITYORDERLIST = 16;

  private static final int LAYOUT_ACTIVITYORDERPAYRESULT = 17;

  private static final int LAYOUT_ACTIVITYORDERPERPHOTOPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 19;

  private static final int LAYOUT_ACTIVITYREFUND = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSHARE = 23;

  private static final int LAYOUT_ACTIVITYTAKEPICTUREGUIDE = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEWSHOW = 25;

  private static final int LAYOUT_CONTAINERCOMMONUSEDPHOTOSIZE = 26;

  private static final int LAYOUT_DIALOGADJUSTPICTURE = 27;

  /**
   * frag_home, frag_home_error and frag_home_loading each get their own number, 28 to 30, so each
   * one is matched by its own tag string.
   */
  private static final int LAYOUT_FRAGHOME = 28;

  private static final int LAYOUT_FRAGHOMEERROR = 29;

  private static final int LAYOUT_FRAGHOMELOADING = 30;

  private static final int LAYOUT_FRAGMENTCATEGORY = 31;

  private static final int LAYOUT_FRAGMENTCUSTOMIZESIZE = 32;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 33;

  private static final int LAYOUT_FRAGMENTMINE = 34;

  private static final int LAYOUT_ITEMCUTOUTBACKGROUND = 35;

  private static final int LAYOUT_ITEMEXPRESSINFO = 36;

  private static final int LAYOUT_ITEMPERORDER = 37;

  private static final int LAYOUT_LAYOUTCUSTOMSIZE = 38;

  private static final int LAYOUT_LAYOUTEXPRESSQUERY = 39;

  private static final int LAYOUT_LAYOUTMOREPHOTOSIZELISTVIEW = 40;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOCLOTHESITEM = 41;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBACKGROUND = 42;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONCLOTHES = 43;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONSKIN = 44;

  private static final int LAYOUT_LAYOUTORDERDETAIL = 45;

  private static final int LAYOUT_LAYOUTORDERLIST = 46;

  /**
   * The highest local number, 47, which is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. That capacity is only a sizing hint,
   * so a 48th layout would still fit, since both containers grow.
   */
  private static final int LAYOUT_VIEWSEARCH = 47;

  /**
   * Maps each R.layout id to its local number. Resource ids are not the consecutive values 1 to
   * 47, so the switch in getDataBinder works on these small constants instead of on the ids
   * themselves.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one resource id with one local number. The pairs here, the switch cases and
    // the tag keys in InnerLayoutIdLookup must name the same layouts; otherwise a layout resolves
    // in one direction but not the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_addr, LAYOUT_ACTIVITYADDADDR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust_picture, LAYOUT_ACTIVITYADJUSTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start, LAYOUT_ACTIVITYAPPSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start2, LAYOUT_ACTIVITYAPPSTART2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_used_photo_size, LAYOUT_ACTIVITYCOMMONUSEDPHOTOSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_size, LAYOUT_ACTIVITYCUSTOMSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutout_photo, LAYOUT_ACTIVITYCUTOUTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_query, LAYOUT_ACTIVITYEXPRESSQUERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_photo_size, LAYOUT_ACTIVITYMOREPHOTOSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optimize_photo, LAYOUT_ACTIVITYOPTIMIZEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay_result, LAYOUT_ACTIVITYORDERPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_per_photo_preview, LAYOUT_ACTIVITYORDERPERPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture_guide, LAYOUT_ACTIVITYTAKEPICTUREGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_show, LAYOUT_ACTIVITYWEBVIEWSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_common_used_photo_size, LAYOUT_CONTAINERCOMMONUSEDPHOTOSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adjust_picture, LAYOUT_DIALOGADJUSTPICTURE);
        // These three home layouts are registered in the same way as the activity layouts; the
        // table makes no distinction between kinds of layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_error, LAYOUT_FRAGHOMEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_loading, LAYOUT_FRAGHOMELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customize_size, LAYOUT_FRAGMENTCUSTOMIZESIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cutout_background, LAYOUT_ITEMCUTOUTBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_info, LAYOUT_ITEMEXPRESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_per_order, LAYOUT_ITEMPERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_size, LAYOUT_LAYOUTCUSTOMSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_express_query, LAYOUT_LAYOUTEXPRESSQUERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_photo_size_listview, LAYOUT_LAYOUTMOREPHOTOSIZELISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_clothes_item, LAYOUT_LAYOUTOPTIMIZEPHOTOCLOTHESITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_background, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_clothes, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONCLOTHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_skin, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONSKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail, LAYOUT_LAYOUTORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_list, LAYOUT_LAYOUTORDERLIST);
        // SparseIntArray keeps one value per key, so a second put of an id already present would
        // replace the earlier local number rather than add to it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
  }

  /**
   * Builds the binding for one inflated root view. The result is null when layoutId is not one of
   * the 47 layouts. For a known layout, the view's tag must equal "layout/<name>_0" for that same
   * layout, and anything else throws instead of returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put, such as a layout from another module, gives the default 0 and
    // falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views of foreign layouts never need a
      // tag.
      final Object tag = view.getTag();
      // For a known layout a missing tag is fatal rather than returning null, because without it
      // the view cannot be checked against the layout it claims to be.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so cases never fall through into one
      // another. equals is called on the string literal, so a tag that is not a String just fails
      // the comparison and reaches the throw.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_add_addr maps to 1. A view tagged
        // "layout/activity_add_addr_0" then yields a new ActivityAddAddrBindingImpl made from the
        // component and that view. The same layout id with a view tagged "layout/activity_main_0"
        // throws IllegalArgumentException and puts the received tag in the message.
        case  LAYOUT_ACTIVITYADDADDR: {
          if ("layout/activity_add_addr_0".equals(tag)) {
            return new ActivityAddAddrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_addr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADJUSTPICTURE: {
          if ("layout/activity_adjust_picture_0".equals(tag)) {
            return new ActivityAdjustPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSTART: {
          if ("layout/activity_app_start_0".equals(tag)) {
            return new ActivityAppStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSTART2: {
          if ("layout/activity_app_start2_0".equals(tag)) {
            return new ActivityAppStart2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_start2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONUSEDPHOTOSIZE: {
          if ("layout/activity_common_used_photo_size_0".equals(tag)) {
            return new ActivityCommonUsedPhotoSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_used_photo_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMSIZE: {
          if ("layout/activity_custom_size_0".equals(tag)) {
            return new ActivityCustomSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUTOUTPHOTO: {
          if ("layout/activity_cutout_photo_0".equals(tag)) {
            return new ActivityCutoutPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutout_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSQUERY: {
          if ("layout/activity_express_query_0".equals(tag)) {
            return new ActivityExpressQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // Every case accepts only the suffix _0, so each layout here has one tagged form. A tag
        // naming the right layout with any other suffix is rejected like a wrong layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREPHOTOSIZE: {
          if ("layout/activity_more_photo_size_0".equals(tag)) {
            return new ActivityMorePhotoSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_photo_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTIMIZEPHOTO: {
          if ("layout/activity_optimize_photo_0".equals(tag)) {
            return new ActivityOptimizePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_optimize_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYRESULT: {
          if ("layout/activity_order_pay_result_0".equals(tag)) {
            return new ActivityOrderPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPERPHOTOPREVIEW: {
          if ("layout/activity_order_per_photo_preview_0".equals(tag)) {
            return new ActivityOrderPerPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_per_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTUREGUIDE: {
          if ("layout/activity_take_picture_guide_0".equals(tag)) {
            return new ActivityTakePictureGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_picture_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWSHOW: {
          if ("layout/activity_web_view_show_0".equals(tag)) {
            return new ActivityWebViewShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_show is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOMMONUSEDPHOTOSIZE: {
          if ("layout/container_common_used_photo_size_0".equals(tag)) {
            return new ContainerCommonUsedPhotoSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_common_used_photo_size is invalid. Received: " + tag);
        }
        // A dialog layout is bound the same way as an activity layout: same tag rule, same two
        // constructor arguments.
        case  LAYOUT_DIALOGADJUSTPICTURE: {
          if ("layout/dialog_adjust_picture_0".equals(tag)) {
            return new DialogAdjustPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_adjust_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOME: {
          if ("layout/frag_home_0".equals(tag)) {
            return new FragHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOMEERROR: {
          if ("layout/frag_home_error_0".equals(tag)) {
            return new FragHomeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOMELOADING: {
          if ("layout/frag_home_loading_0".equals(tag)) {
            return new FragHomeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZESIZE: {
          if ("layout/fragment_customize_size_0".equals(tag)) {
            return new FragmentCustomizeSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customize_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSLIST: {
          if ("layout/fragment_goods_list_0".equals(tag)) {
            return new FragmentGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUTOUTBACKGROUND: {
          if ("layout/item_cutout_background_0".equals(tag)) {
            return new ItemCutoutBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cutout_background is invalid. Received: " + tag);
        }
        // Example: local number 36 accepts only "layout/item_express_info_0". A view inflated from
        // a different item layout but passed with this id fails the check here.
        case  LAYOUT_ITEMEXPRESSINFO: {
          if ("layout/item_express_info_0".equals(tag)) {
            return new ItemExpressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERORDER: {
          if ("layout/item_per_order_0".equals(tag)) {
            return new ItemPerOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_per_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMSIZE: {
          if ("layout/layout_custom_size_0".equals(tag)) {
            return new LayoutCustomSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_size is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPRESSQUERY: {
          if ("layout/layout_express_query_0".equals(tag)) {
            return new LayoutExpressQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_express_query is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOREPHOTOSIZELISTVIEW: {
          if ("layout/layout_more_photo_size_listview_0".equals(tag)) {
            return new LayoutMorePhotoSizeListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_photo_size_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOCLOTHESITEM: {
          if ("layout/layout_optimize_photo_clothes_item_0".equals(tag)) {
            return new LayoutOptimizePhotoClothesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_clothes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBACKGROUND: {
          if ("layout/layout_optimize_photo_function_background_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONCLOTHES: {
          if ("layout/layout_optimize_photo_function_clothes_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionClothesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONSKIN: {
          if ("layout/layout_optimize_photo_function_skin_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAIL: {
          if ("layout/layout_order_detail_0".equals(tag)) {
            return new LayoutOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERLIST: {
          if ("layout/layout_order_list_0".equals(tag)) {
            return new LayoutOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_list is invalid. Received: " + tag);
        }
        // The last case, number 47. A localized number outside 1 to 47 would match no case, but
        // the lookup table only ever yields these values.
        case  LAYOUT_VIEWSEARCH: {
          if ("layout/view_search_0".equals(tag)) {
            return new ViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that INTERNAL_LAYOUT_ID_LOOKUP does not hold, since inside the switch
    // every case returns or throws.
    return null;
  }

  /**
   * Overload for a layout that yields several root views. It returns null for a null or empty
   * array. For a known layout it checks only that the first view has a tag. Every path that does
   * not throw returns null, so no binding is created from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first, so views[0] below is always a real element of the
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the id is not one of this mapper's layouts,
    // and then the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the other elements are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of getDataBinder: from a root tag to its R.layout id. For example,
   * "layout/frag_home_0" gives R.layout.frag_home, while a null tag or a tag not in the table
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the map is consulted, so a null tag returns 0 without touching the
    // lookup table.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the static initialiser of InnerLayoutIdLookup. The 47 tag
    // entries are therefore built on the first call, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable-property number by looking it up in InnerBrLookup. Only 0 to 3
   * are present; for example, 2 gives "viewModel" and 3 gives "shareViewModel". Any other number
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers this one depends on. Each call builds a new list holding two new
   * mapper instances, always in the same order, so callers do not share the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Named by its full package, because its simple class name is the same as this class's own.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names behind the bindable-property numbers used by convertBrIdToString. The class is
   * initialised on first use, so the table is built only when a name is first asked for.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 is "_all". Data binding uses that id to mean that every property of an observable
      // changed, not just one of them.
      sKeys.put(0, "_all");
      // Keys 1 to 3 give three distinct names, so each number resolves to exactly one name.
      sKeys.put(1, "feedViewModel");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "shareViewModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder. Each key is exactly the string that one switch
   * case accepts, and each value is that layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals, so the "layout/" prefix, the name and the trailing
     * "_0" must all match exactly. A tag differing only in case gives null, and getLayoutId turns
     * that into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Example: the tag "layout/activity_add_addr_0" maps back to R.layout.activity_add_addr.
      // Passing that id to getDataBinder leads to local number 1, which accepts this same tag, so
      // the two directions agree.
      sKeys.put("layout/activity_add_addr_0", R.layout.activity_add_addr);
      sKeys.put("layout/activity_adjust_picture_0", R.layout.activity_adjust_picture);
      sKeys.put("layout/activity_app_start_0", R.layout.activity_app_start);
      sKeys.put("layout/activity_app_start2_0", R.layout.activity_app_start2);
      sKeys.put("layout/activity_common_used_photo_size_0", R.layout.activity_common_used_photo_size);
      sKeys.put("layout/activity_confirm_order_0", R.layout.activity_confirm_order);
      sKeys.put("layout/activity_custom_size_0", R.layout.activity_custom_size);
      sKeys.put("layout/activity_cutout_photo_0", R.layout.activity_cutout_photo);
      sKeys.put("layout/activity_express_query_0", R.layout.activity_express_query);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_photo_size_0", R.layout.activity_more_photo_size);
      sKeys.put("layout/activity_optimize_photo_0", R.layout.activity_optimize_photo);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_order_pay_result_0", R.layout.activity_order_pay_result);
      sKeys.put("layout/activity_order_per_photo_preview_0", R.layout.activity_order_per_photo_preview);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_refund_0", R.layout.activity_refund);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_take_picture_guide_0", R.layout.activity_take_picture_guide);
      sKeys.put("layout/activity_web_view_show_0", R.layout.activity_web_view_show);
      sKeys.put("layout/container_common_used_photo_size_0", R.layout.container_common_used_photo_size);
      sKeys.put("layout/dialog_adjust_picture_0", R.layout.dialog_adjust_picture);
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_home_error_0", R.layout.frag_home_error);
      sKeys.put("layout/frag_home_loading_0", R.layout.frag_home_loading);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_customize_size_0", R.layout.fragment_customize_size);
      sKeys.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_cutout_background_0", R.layout.item_cutout_background);
      sKeys.put("layout/item_express_info_0", R.layout.item_express_info);
      sKeys.put("layout/item_per_order_0", R.layout.item_per_order);
      sKeys.put("layout/layout_custom_size_0", R.layout.layout_custom_size);
      sKeys.put("layout/layout_express_query_0", R.layout.layout_express_query);
      sKeys.put("layout/layout_more_photo_size_listview_0", R.layout.layout_more_photo_size_listview);
      sKeys.put("layout/layout_optimize_photo_clothes_item_0", R.layout.layout_optimize_photo_clothes_item);
      sKeys.put("layout/layout_optimize_photo_function_background_0", R.layout.layout_optimize_photo_function_background);
      sKeys.put("layout/layout_optimize_photo_function_clothes_0", R.layout.layout_optimize_photo_function_clothes);
      sKeys.put("layout/layout_optimize_photo_function_skin_0", R.layout.layout_optimize_photo_function_skin);
      sKeys.put("layout/layout_order_detail_0", R.layout.layout_order_detail);
      sKeys.put("layout/layout_order_list_0", R.layout.layout_order_list);
      // The last entry, for view_search, the layout with local number 47. With it the keys cover
      // the same 47 layouts as INTERNAL_LAYOUT_ID_LOOKUP and the switch.
      sKeys.put("layout/view_search_0", R.layout.view_search);
    }
  }
}
