/*
 * Gives typed access to the month_weeks_view layout, whose only exposed member is the binding of
 * an included CalendarDayLegendBinding layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads end in
 * ViewDataBinding.bind. Those library calls create the concrete subclass, which passes the
 * included binding into the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

public abstract class MonthWeeksViewBinding extends ViewDataBinding {
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  /**
   * Keeps the binding of the included layout, so its views are reached through legendLayout rather
   * than through fields here.
   */
  protected MonthWeeksViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarDayLegendBinding legendLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendLayout = legendLayout;
  }

  /**
   * Inflates under root with the default component, attaching the view only when attachToRoot is
   * true.
   */
  public static MonthWeeksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthWeeksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonthWeeksViewBinding>inflateInternal(inflater, R.layout.month_weeks_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root view.
   */
  public static MonthWeeksViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthWeeksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonthWeeksViewBinding>inflateInternal(inflater, R.layout.month_weeks_view, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static MonthWeeksViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthWeeksViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding looked up by layout id, so the result is cast to this
    // type.
    return (MonthWeeksViewBinding)bind(component, view, R.layout.month_weeks_view);
  }
}
