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

/**
 * View references for the order detail screen, fixed at construction. Only mViewModel changes
 * afterward, through setViewModel.
 */
public abstract class LayoutOrderDetailBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final FeeDetailView feeDetailView;
	@NonNull
	public final Button firstButton;
	@NonNull
	public final Button fourthButton;
	@NonNull
	public final Button fifthButton;
	@NonNull
	public final Button secondButton;
	@NonNull
	public final Button sixthButton;
	@NonNull
	public final Button thirdButton;
	@NonNull
	public final ImageView imageView;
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
	public final TextView textView;
	@NonNull
	public final RelativeLayout relativeLayout;

	/**
	 * The parameter order differs from the field declaration order, and the subclass's super call
	 * must follow the parameter order. Several adjacent Button arguments mean a swap compiles
	 * silently. relativeLayout1 is stored as relativeLayout.
	 */
	protected LayoutOrderDetailBinding(
			Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, LinearLayout contentLayout, ImageView
			imageView, RelativeLayout relativeLayout1, FeeDetailView feeDetailView, Button thirdButton, TextView textView, ScrollListView scrollListView, NoticeView
			noticeView, ItemOrderAddrView addrView, OrderInfoView orderInfoView, Button fourthButton, Button fifthButton, Button sixthButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.contentLayout = contentLayout;
		this.imageView = imageView;
		this.relativeLayout = relativeLayout1;
		this.feeDetailView = feeDetailView;
		this.thirdButton = thirdButton;
		this.textView = textView;
		this.scrollListView = scrollListView;
		this.noticeView = noticeView;
		this.addrView = addrView;
		this.orderInfoView = orderInfoView;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
	}

	public abstract void setViewModel(@Nullable OrderDetailViewModel ViewModel);
}
