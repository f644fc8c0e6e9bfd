/*
 * Abstract data-binding holder for the bottomsheet_taking_pills_duration layout: it keeps twelve
 * public final references to that layout's views and offers static factories that build an
 * instance either by inflating the layout or by binding a view already inflated from it. The
 * concrete subclass passes the found views into the protected constructor, which only stores them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and both
 * bind overloads end in ViewDataBinding.bind with it, so callers get the subclass instance typed
 * as this class.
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

public abstract class BottomsheetTakingPillsDurationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton btnDays;

  @NonNull
  public final AppCompatButton btnMinus;

  @NonNull
  public final AppCompatToggleButton btnMonth;

  @NonNull
  public final AppCompatButton btnPlus;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatToggleButton btnWeeks;

  @NonNull
  public final AppCompatToggleButton btnYears;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the fields are assigned once here and
   * never reassigned, so a binding stays tied to the views of the one layout it was built from.
   */
  protected BottomsheetTakingPillsDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatToggleButton btnDays, AppCompatButton btnMinus,
      AppCompatToggleButton btnMonth, AppCompatButton btnPlus, AppCompatButton btnSave,
      AppCompatToggleButton btnWeeks, AppCompatToggleButton btnYears, EditText etDuration,
      FlowLayout flow, TextView tvDuration, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDays = btnDays;
    this.btnMinus = btnMinus;
    this.btnMonth = btnMonth;
    this.btnPlus = btnPlus;
    this.btnSave = btnSave;
    this.btnWeeks = btnWeeks;
    this.btnYears = btnYears;
    this.etDuration = etDuration;
    this.flow = flow;
    this.tvDuration = tvDuration;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static BottomsheetTakingPillsDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; with attachToRoot
    // true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTakingPillsDurationBinding>inflateInternal(inflater, R.layout.bottomsheet_taking_pills_duration, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetTakingPillsDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and
    // gets no layout params from a parent until the caller adds it somewhere.
    return ViewDataBinding.<BottomsheetTakingPillsDurationBinding>inflateInternal(inflater, R.layout.bottomsheet_taking_pills_duration, null, false, component);
  }

  @NonNull
  public static BottomsheetTakingPillsDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsDurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's layout is bottomsheet_taking_pills_duration, the id passed down for
    // choosing the binding class.
    return (BottomsheetTakingPillsDurationBinding)bind(component, view, R.layout.bottomsheet_taking_pills_duration);
  }
}
