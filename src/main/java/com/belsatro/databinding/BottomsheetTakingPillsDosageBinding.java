/*
 * Declares the data-binding holder for the pill-dosage bottom sheet. Its fields expose the dosage
 * text, the minus, plus and save buttons, the dosage input, the toggle buttons for dose forms and
 * units, a flow container and two plain views. The class is abstract: the constructor only stores
 * the views it is given, and a subclass supplies them along with the binding component and root.
 * Every inflate and bind overload passes the layout id on to ViewDataBinding, so the runtime
 * decides which concrete binding to build; overloads without a component pass the default one from
 * DataBindingUtil.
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

public abstract class BottomsheetTakingPillsDosageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton btnAmpoule;

  @NonNull
  public final AppCompatToggleButton btnCapsule;

  @NonNull
  public final AppCompatToggleButton btnInhalation;

  @NonNull
  public final AppCompatButton btnMinus;

  @NonNull
  public final AppCompatToggleButton btnMl;

  @NonNull
  public final AppCompatToggleButton btnNebula;

  @NonNull
  public final AppCompatButton btnPlus;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatToggleButton btnSpray;

  @NonNull
  public final AppCompatToggleButton btnTablet;

  @NonNull
  public final EditText etDosage;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; it goes straight to
   * ViewDataBinding together with the component and root.
   */
  protected BottomsheetTakingPillsDosageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatToggleButton btnAmpoule, AppCompatToggleButton btnCapsule,
      AppCompatToggleButton btnInhalation, AppCompatButton btnMinus,
      AppCompatToggleButton btnMl, AppCompatToggleButton btnNebula, AppCompatButton btnPlus,
      AppCompatButton btnSave, AppCompatToggleButton btnSpray, AppCompatToggleButton btnTablet,
      EditText etDosage, FlowLayout flow, TextView tvDosage, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmpoule = btnAmpoule;
    this.btnCapsule = btnCapsule;
    this.btnInhalation = btnInhalation;
    this.btnMinus = btnMinus;
    this.btnMl = btnMl;
    this.btnNebula = btnNebula;
    this.btnPlus = btnPlus;
    this.btnSave = btnSave;
    this.btnSpray = btnSpray;
    this.btnTablet = btnTablet;
    this.etDosage = etDosage;
    this.flow = flow;
    this.tvDosage = tvDosage;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static BottomsheetTakingPillsDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, attaching it when attachToRoot is true,
    // and returns the binding that the data-binding runtime maps to that layout.
    return ViewDataBinding.<BottomsheetTakingPillsDosageBinding>inflateInternal(inflater, R.layout.bottomsheet_taking_pills_dosage, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetTakingPillsDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching, so the inflated root stands
    // alone.
    return ViewDataBinding.<BottomsheetTakingPillsDosageBinding>inflateInternal(inflater, R.layout.bottomsheet_taking_pills_dosage, null, false, component);
  }

  @NonNull
  public static BottomsheetTakingPillsDosageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomsheetTakingPillsDosageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for the layout id on an existing view;
    // the cast narrows the result to this type.
    return (BottomsheetTakingPillsDosageBinding)bind(component, view, R.layout.bottomsheet_taking_pills_dosage);
  }
}
