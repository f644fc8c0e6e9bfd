/*
 * Gives typed access to the seven month image views of the short pollen calendar row, which has no
 * title text, and creates that access either by inflating the short row layout or by attaching to
 * a view that is already inflated. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which name the short layout id when they call
 * into ViewDataBinding.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

/**
 * Abstract, so inflate and bind return a subclass instance that DataBindingUtil chooses for the
 * short row layout.
 */
public abstract class ItemPollenCalendarRowShortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApril;

  @NonNull
  public final ImageView ivAugust;

  @NonNull
  public final ImageView ivJuly;

  @NonNull
  public final ImageView ivJune;

  @NonNull
  public final ImageView ivMarch;

  @NonNull
  public final ImageView ivMay;

  @NonNull
  public final ImageView ivSeptember;

  protected ItemPollenCalendarRowShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivApril, ImageView ivAugust, ImageView ivJuly,
      ImageView ivJune, ImageView ivMarch, ImageView ivMay, ImageView ivSeptember) {
    // The base constructor runs first, and the local field count goes to it unchanged, before the
    // month views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApril = ivApril;
    this.ivAugust = ivAugust;
    this.ivJuly = ivJuly;
    this.ivJune = ivJune;
    this.ivMarch = ivMarch;
    this.ivMay = ivMay;
    this.ivSeptember = ivSeptember;
  }

  @NonNull
  public static ItemPollenCalendarRowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollenCalendarRowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater as given, so this method never attaches the row
    // itself.
    return ViewDataBinding.<ItemPollenCalendarRowShortBinding>inflateInternal(inflater, R.layout.item_pollen_calendar_row_short, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPollenCalendarRowShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollenCalendarRowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned row has no parent until
    // the caller adds it.
    return ViewDataBinding.<ItemPollenCalendarRowShortBinding>inflateInternal(inflater, R.layout.item_pollen_calendar_row_short, null, false, component);
  }

  public static ItemPollenCalendarRowShortBinding bind(@NonNull View view) {
    // Fills in the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPollenCalendarRowShortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding from the base bind to this type; the short layout id tells the
    // base class which binding to build.
    return (ItemPollenCalendarRowShortBinding)bind(component, view, R.layout.item_pollen_calendar_row_short);
  }
}
