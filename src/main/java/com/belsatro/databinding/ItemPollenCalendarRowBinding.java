/*
 * Gives typed access to the seven month image views and the title text of the pollen calendar row
 * layout, and creates that access either by inflating the layout or by attaching to a view that is
 * already inflated. Each entry point without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin, so both paths end in a ViewDataBinding
 * call for the same layout id.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

/**
 * The class is abstract, so inflate and bind hand back an instance of a subclass that
 * DataBindingUtil picks for this layout.
 */
public abstract class ItemPollenCalendarRowBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvTitle;

  protected ItemPollenCalendarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivApril, ImageView ivAugust, ImageView ivJuly, ImageView ivJune, ImageView ivMarch,
      ImageView ivMay, ImageView ivSeptember, TextView tvTitle) {
    // The base class must be set up before the view fields are assigned; the local field count is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApril = ivApril;
    this.ivAugust = ivAugust;
    this.ivJuly = ivJuly;
    this.ivJune = ivJune;
    this.ivMarch = ivMarch;
    this.ivMay = ivMay;
    this.ivSeptember = ivSeptember;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPollenCalendarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollenCalendarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through untouched, so whether the row joins root is decided by
    // the inflater, not here.
    return ViewDataBinding.<ItemPollenCalendarRowBinding>inflateInternal(inflater, R.layout.item_pollen_calendar_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPollenCalendarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollenCalendarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, and the caller must add
    // it to a container itself.
    return ViewDataBinding.<ItemPollenCalendarRowBinding>inflateInternal(inflater, R.layout.item_pollen_calendar_row, null, false, component);
  }

  public static ItemPollenCalendarRowBinding bind(@NonNull View view) {
    // Uses the default component, so a caller never has to supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPollenCalendarRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the cast narrows
    // it to this row type.
    return (ItemPollenCalendarRowBinding)bind(component, view, R.layout.item_pollen_calendar_row);
  }
}
