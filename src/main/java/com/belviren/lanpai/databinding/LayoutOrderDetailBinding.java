/*
 * Declares the views of an order detail layout, each as a final field: a root layout, address,
 * order info, fee, notice and scrolling list views, several action buttons, a call image, and
 * shipping detail and hint texts. It also holds a bindable view-model slot. A subclass supplies
 * the mapped views to the constructor and implements setViewModel. This class itself binds no
 * values and only stores the views it is given.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailViewModel;
import com.belviren.lanpai.ui.view.FeeDetailView;
import com.belviren.lanpai.ui.view.ItemOrderAddrView;
import com.belviren.lanpai.ui.view.NoticeView;
import com.belviren.lanpai.ui.view.OrderInfoView;
import com.belviren.lanpai.ui.view.ScrollListView;

public abstract class LayoutOrderDetailBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout expressButtonLayout;
	@NonNull
	public final FeeDetailView feeDetailView;
	@NonNull
	public final Button saveButton;
	@NonNull
	public final Button payButton;
	@NonNull
	public final Button deleteButton;
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final Button adjustButton;
	@NonNull
	public final Button refundButton;
	@NonNull
	public final ImageView callPhoneImage;
	/**
	 * Read by the subclass's bindings; assignment is meant to go through the abstract
	 * setViewModel.
	 */
	@Bindable
	protected OrderDetailViewModel mViewModel;
	@NonNull
	public final ItemOrderAddrView addrView;
	@NonNull
	public final NoticeView noticeView;
	@NonNull
	public final OrderInfoView orderInfoView;
	@NonNull
	public final ScrollListView scrollListView;
	@NonNull
	public final TextView expressInfoText;
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final LinearLayout sentDetailView;
	@NonNull
	public final TextView sentTipView;
	@NonNull
	public final TextView expressHintView;

	/**
	 * The parameter order differs from the field declaration order, and the subclass's super call
	 * must follow the parameter order. Several adjacent Button arguments mean a swap compiles
	 * silently.
	 */
	protected LayoutOrderDetailBinding(
			Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, Button cancelButton, LinearLayout expressButtonLayout, ImageView
			callPhoneImage, RelativeLayout rootLayout, FeeDetailView feeDetailView, Button refundButton, TextView expressInfoText, ScrollListView scrollListView, NoticeView
			noticeView, ItemOrderAddrView addrView, OrderInfoView orderInfoView, Button payButton, Button deleteButton, Button adjustButton,
			LinearLayout sentDetailView, TextView sentTipView, TextView expressHintView
	) {
		// The base constructor runs first with the root view and field count; the lines after it
		// copy each argument into the field of the same name.
		super(_bindingComponent, _root, _localFieldCount);
		// A field ends up null only if the subclass passes null in that argument's slot, despite
		// the @NonNull marks.
		this.saveButton = saveButton;
		this.cancelButton = cancelButton;
		this.expressButtonLayout = expressButtonLayout;
		this.callPhoneImage = callPhoneImage;
		this.rootLayout = rootLayout;
		this.feeDetailView = feeDetailView;
		this.refundButton = refundButton;
		this.expressInfoText = expressInfoText;
		this.scrollListView = scrollListView;
		this.noticeView = noticeView;
		this.addrView = addrView;
		this.orderInfoView = orderInfoView;
		this.payButton = payButton;
		this.deleteButton = deleteButton;
		this.adjustButton = adjustButton;
		this.sentDetailView = sentDetailView;
		this.sentTipView = sentTipView;
		this.expressHintView = expressHintView;
	}

	public abstract void setViewModel(@Nullable OrderDetailViewModel ViewModel);
}
