/*
 * Declares the views of a layout with two labelled level sliders and a toggle slider group, each
 * as a final field, plus a bindable view-model slot. A subclass fills the fields from its mapped
 * view array and implements setVm, which turns a view-model assignment into a rebind.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;

public abstract class LayoutOptimizePhotoFunctionSkinBinding extends ViewDataBinding {
	@NonNull
	public final TextView secondLabel;
	@NonNull
	public final AppCompatSeekBar secondSeekBar;
	@NonNull
	public final View functionSkinBackground;
	@NonNull
	public final Barrier labelBarrier;
	@NonNull
	public final ImageView toggleImage;
	@NonNull
	public final ImageView meituBubble;
	@NonNull
	public final AppCompatSeekBar toggleSeekBar;
	@NonNull
	public final View toggleView;
	@NonNull
	public final TextView firstLabel;
	@NonNull
	public final AppCompatSeekBar firstSeekBar;
	/**
	 * Read by the subclass on each rebind; assigning it directly marks nothing dirty, so the views
	 * keep their old values until something else triggers a rebind.
	 */
	@Bindable
	protected OptimizePhotoViewModel vm;

	/**
	 * Arguments are assigned positionally, and toggleImage and meituBubble are adjacent ImageView
	 * parameters, so swapping them in a caller still compiles.
	 */
	protected LayoutOptimizePhotoFunctionSkinBinding(
			Object _bindingComponent, View _root, int _localFieldCount, TextView secondLabel, AppCompatSeekBar secondSeekBar,
			View functionSkinBackground, Barrier labelBarrier, ImageView toggleImage, ImageView meituBubble,
			AppCompatSeekBar toggleSeekBar, View toggleView, TextView firstLabel, AppCompatSeekBar firstSeekBar
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.secondLabel = secondLabel;
		this.secondSeekBar = secondSeekBar;
		this.functionSkinBackground = functionSkinBackground;
		this.labelBarrier = labelBarrier;
		this.toggleImage = toggleImage;
		this.meituBubble = meituBubble;
		this.toggleSeekBar = toggleSeekBar;
		this.toggleView = toggleView;
		this.firstLabel = firstLabel;
		this.firstSeekBar = firstSeekBar;
	}

	public abstract void setVm(@Nullable OptimizePhotoViewModel vm);
}
