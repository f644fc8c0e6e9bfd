/*
 * Declares the data-binding class for the pill scheme layout. It exposes the views as public final
 * fields, including two nested bindings for the included day and interval layouts. Its static
 * factories inflate or bind R.layout.fragment_taking_pill_scheme through the ViewDataBinding
 * runtime. The class is abstract: the factories return the concrete binding the runtime builds for
 * that layout, and that subclass's constructor fills the fields.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsatro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTakingPillSchemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ItemTakingPillsSchemeDaysBinding clDays;

  @NonNull
  public final ItemTakingPillsSchemeIntervalBinding clInterval;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final RecyclerView rlTimes;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the shown
   * subclass passes 2, one for each nested binding.
   */
  protected FragmentTakingPillSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, ItemTakingPillsSchemeDaysBinding clDays,
      ItemTakingPillsSchemeIntervalBinding clInterval, MagicIndicator magicIndicator3,
      RecyclerView rlTimes, TextView tvAddTime, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clDays = clDays;
    this.clInterval = clInterval;
    this.magicIndicator3 = magicIndicator3;
    this.rlTimes = rlTimes;
    this.tvAddTime = tvAddTime;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTakingPillSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakingPillSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakingPillSchemeBinding>inflateInternal(inflater, R.layout.fragment_taking_pill_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakingPillSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakingPillSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the root is inflated standalone.
    return ViewDataBinding.<FragmentTakingPillSchemeBinding>inflateInternal(inflater, R.layout.fragment_taking_pill_scheme, null, false, component);
  }

  public static FragmentTakingPillSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakingPillSchemeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to the data binding runtime, which builds the binding for this
    // layout; the result is cast to this class.
    return (FragmentTakingPillSchemeBinding)bind(component, view, R.layout.fragment_taking_pill_scheme);
  }
}
