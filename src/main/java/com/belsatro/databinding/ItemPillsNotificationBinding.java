/*
 * Abstract data-binding type for the item_pills_notification layout, holding its clMain
 * ConstraintLayout and four text views as final fields set through the protected constructor. The
 * concrete subclass maps those views and passes them up in parameter order. The inflate and bind
 * overloads all go through ViewDataBinding with the item_pills_notification layout id. The
 * overloads without a component take DataBindingUtil's default.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

/**
 * Data-binding base for item_pills_notification: the card clMain with a course's title, dosage,
 * scheme days and times.
 */
public abstract class ItemPillsNotificationBinding extends ViewDataBinding {
  /**
   * clMain is a child view, not the binding's root, and getRoot still returns the root.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvSchemeDays;

  @NonNull
  public final TextView tvSchemeTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass views in this order: clMain, tvDosage, tvSchemeDays, tvSchemeTime,
   * tvTitle. Swapping two same-typed text views would compile but bind the wrong views.
   */
  protected ItemPillsNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, TextView tvDosage, TextView tvSchemeDays, TextView tvSchemeTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvDosage = tvDosage;
    this.tvSchemeDays = tvSchemeDays;
    this.tvSchemeTime = tvSchemeTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPillsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPillsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for its id, typed by the
    // explicit type argument.
    return ViewDataBinding.<ItemPillsNotificationBinding>inflateInternal(inflater, R.layout.item_pills_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPillsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPillsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching, so the caller places the root.
    return ViewDataBinding.<ItemPillsNotificationBinding>inflateInternal(inflater, R.layout.item_pills_notification, null, false, component);
  }

  /**
   * bind casts its result, so the view must come from item_pills_notification.
   */
  public static ItemPillsNotificationBinding bind(@NonNull View view) {
    // Uses the default component current at the time of the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPillsNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns ViewDataBinding, so the result is cast to this
    // type.
    return (ItemPillsNotificationBinding)bind(component, view, R.layout.item_pills_notification);
  }
}
