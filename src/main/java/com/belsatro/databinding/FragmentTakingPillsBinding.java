/*
 * Declares the data-binding class for the pill calendar layout. Its public final fields, including
 * a CalendarView, a RecyclerView and several plain View fields, are set by the subclass
 * constructor. Its static factories inflate or bind R.layout.fragment_taking_pills through the
 * ViewDataBinding runtime. Unlike the pill scheme binding, none of its fields is a nested binding.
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

import com.belsatro.R;
import com.kizitonwose.calendarview.CalendarView;

public abstract class FragmentTakingPillsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddMedicine;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final RecyclerView rvPills;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNothingFound;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMonthBottom;

  @NonNull
  public final View viewMonthTop;

  /**
   * All view arguments come from the concrete binding after it maps the layout; this class only
   * stores them.
   */
  protected FragmentTakingPillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddMedicine, CalendarView calendar, RecyclerView rvPills,
      TextView tvMonth, TextView tvNothingFound, View viewBottom, View viewMonthBottom,
      View viewMonthTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMedicine = btnAddMedicine;
    this.calendar = calendar;
    this.rvPills = rvPills;
    this.tvMonth = tvMonth;
    this.tvNothingFound = tvNothingFound;
    this.viewBottom = viewBottom;
    this.viewMonthBottom = viewMonthBottom;
    this.viewMonthTop = viewMonthTop;
  }

  @NonNull
  public static FragmentTakingPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil. The four-argument overload is
    // deprecated, but it is the one that does the inflation with R.layout.fragment_taking_pills.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakingPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakingPillsBinding>inflateInternal(inflater, R.layout.fragment_taking_pills, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakingPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakingPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false: the root is inflated without being added to any container.
    return ViewDataBinding.<FragmentTakingPillsBinding>inflateInternal(inflater, R.layout.fragment_taking_pills, null, false, component);
  }

  public static FragmentTakingPillsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component; the runtime picks
    // the concrete class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakingPillsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a ViewDataBinding for the layout id, and the result is cast here to this
    // class.
    return (FragmentTakingPillsBinding)bind(component, view, R.layout.fragment_taking_pills);
  }
}
