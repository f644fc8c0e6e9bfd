/*
 * Abstract data-binding holder for the day_pills_view layout, keeping its TextView and three plain
 * View references as public final fields. Instances come from the static inflate overloads, which
 * go through ViewDataBinding.inflateInternal with R.layout.day_pills_view, or from bind, which
 * wraps a view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil's default component; the concrete subclass supplies the four views through the
 * protected constructor.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

public abstract class DayPillsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView exThreeDayText;

  @NonNull
  public final View finished;

  @NonNull
  public final View planned;

  @NonNull
  public final View skipped;

  /**
   * Stores the views as given; the subclass is responsible for passing the ones found in
   * day_pills_view.
   */
  protected DayPillsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exThreeDayText, View finished, View planned, View skipped) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exThreeDayText = exThreeDayText;
    this.finished = finished;
    this.planned = planned;
    this.skipped = skipped;
  }

  @NonNull
  public static DayPillsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayPillsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayPillsViewBinding>inflateInternal(inflater, R.layout.day_pills_view, root, attachToRoot, component);
  }

  @NonNull
  public static DayPillsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayPillsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<DayPillsViewBinding>inflateInternal(inflater, R.layout.day_pills_view, null, false, component);
  }

  @NonNull
  public static DayPillsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayPillsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from day_pills_view.
    return (DayPillsViewBinding)bind(component, view, R.layout.day_pills_view);
  }
}
