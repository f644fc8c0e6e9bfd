/*
 * Gives typed access to the views of the item_taking_pills_scheme_days layout: seven toggle
 * buttons and one text view, each held in a final field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind. Both library calls create the concrete subclass, whose constructor hands
 * the found views to the protected constructor here. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

public abstract class ItemTakingPillsSchemeDaysBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton btnFri;

  @NonNull
  public final AppCompatToggleButton btnMon;

  @NonNull
  public final AppCompatToggleButton btnSat;

  @NonNull
  public final AppCompatToggleButton btnSun;

  @NonNull
  public final AppCompatToggleButton btnTh;

  @NonNull
  public final AppCompatToggleButton btnTue;

  @NonNull
  public final AppCompatToggleButton btnWed;

  @NonNull
  public final TextView tvEveryDay;

  /**
   * Stores the views the subclass has already found. All seven buttons share one type, so a
   * swapped argument would still compile and wire the wrong button to a field; the order must
   * match the subclass's call.
   */
  protected ItemTakingPillsSchemeDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatToggleButton btnFri, AppCompatToggleButton btnMon,
      AppCompatToggleButton btnSat, AppCompatToggleButton btnSun, AppCompatToggleButton btnTh,
      AppCompatToggleButton btnTue, AppCompatToggleButton btnWed, TextView tvEveryDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFri = btnFri;
    this.btnMon = btnMon;
    this.btnSat = btnSat;
    this.btnSun = btnSun;
    this.btnTh = btnTh;
    this.btnTue = btnTue;
    this.btnWed = btnWed;
    this.tvEveryDay = tvEveryDay;
  }

  /**
   * Inflates the layout under root with the default binding component. The view is added to root
   * only when attachToRoot is true.
   */
  public static ItemTakingPillsSchemeDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingPillsSchemeDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal takes the layout id so it can build the binding class for this layout.
    return ViewDataBinding.<ItemTakingPillsSchemeDaysBinding>inflateInternal(inflater, R.layout.item_taking_pills_scheme_days, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent until the
   * caller adds it somewhere.
   */
  public static ItemTakingPillsSchemeDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingPillsSchemeDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTakingPillsSchemeDaysBinding>inflateInternal(inflater, R.layout.item_taking_pills_scheme_days, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemTakingPillsSchemeDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakingPillsSchemeDaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns a ViewDataBinding chosen by the layout id, so the result is cast to
    // this type.
    return (ItemTakingPillsSchemeDaysBinding)bind(component, view, R.layout.item_taking_pills_scheme_days);
  }
}
