/*
 * Holds the main screen's views that other code uses directly: three fragment containers, a host
 * frame and the bottom navigation bar. It also holds the MainViewModel that the bindings read. A
 * subclass passes in the views it finds at inflation and keeps the view model current.
 */
package com.belviren.lanpai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belviren.lanpai.ui.activity.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView categoryContainer;

  @NonNull
  public final FragmentContainerView homeContainer;

  @NonNull
  public final FrameLayout hostFragment;

  @NonNull
  public final FragmentContainerView mineContainer;

  @NonNull
  public final BottomNavigationView navTabs;

  /**
   * Set by the subclass's setViewModel, which reports the change under property id 2.
   */
  @Bindable
  protected MainViewModel viewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView categoryContainer, FragmentContainerView homeContainer,
      FrameLayout hostFragment, FragmentContainerView mineContainer,
      BottomNavigationView navTabs) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.homeContainer = homeContainer;
    this.hostFragment = hostFragment;
    this.mineContainer = mineContainer;
    this.navTabs = navTabs;
  }
}
