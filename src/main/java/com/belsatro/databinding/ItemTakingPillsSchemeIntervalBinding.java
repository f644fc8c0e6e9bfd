/*
 * Gives typed access to the nine views of the item_taking_pills_scheme_interval layout: two
 * buttons, three toggle buttons, an EditText, a FlowLayout, a text view and a plain View. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind
 * overload ends in ViewDataBinding.bind, which returns the concrete subclass. That subclass finds
 * the views and passes them into the protected constructor. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;
import com.nex3z.flowlayout.FlowLayout;

public abstract class ItemTakingPillsSchemeIntervalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton btnDays;

  @NonNull
  public final AppCompatButton btnMinus;

  @NonNull
  public final AppCompatToggleButton btnMonth;

  @NonNull
  public final AppCompatButton btnPlus;

  @NonNull
  public final AppCompatToggleButton btnWeeks;

  @NonNull
  public final EditText etInterval;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final TextView tvSchemeDescription;

  @NonNull
  public final View view2;

  /**
   * Keeps the views found by the subclass. The three toggle buttons share a type, as do the two
   * buttons, so a swapped argument compiles silently; the order must match the subclass's call
   * exactly.
   */
  protected ItemTakingPillsSchemeIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatToggleButton btnDays, AppCompatButton btnMinus,
      AppCompatToggleButton btnMonth, AppCompatButton btnPlus, AppCompatToggleButton btnWeeks,
      EditText etInterval, FlowLayout flow, TextView tvSchemeDescription, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDays = btnDays;
    this.btnMinus = btnMinus;
    this.btnMonth = btnMonth;
    this.btnPlus = btnPlus;
    this.btnWeeks = btnWeeks;
    this.etInterval = etInterval;
    this.flow = flow;
    this.tvSchemeDescription = tvSchemeDescription;
    this.view2 = view2;
  }

  /**
   * Inflates under root with the default binding component. The view is attached only when
   * attachToRoot is true.
   */
  public static ItemTakingPillsSchemeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingPillsSchemeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create for the inflated tree.
    return ViewDataBinding.<ItemTakingPillsSchemeIntervalBinding>inflateInternal(inflater, R.layout.item_taking_pills_scheme_interval, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root and supply
   * layout params.
   */
  public static ItemTakingPillsSchemeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingPillsSchemeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTakingPillsSchemeIntervalBinding>inflateInternal(inflater, R.layout.item_taking_pills_scheme_interval, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than creating a new one.
   */
  public static ItemTakingPillsSchemeIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingPillsSchemeIntervalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding looked up by layout id, so the result is cast to this
    // type.
    return (ItemTakingPillsSchemeIntervalBinding)bind(component, view, R.layout.item_taking_pills_scheme_interval);
  }
}
