/*
 * Abstract data-binding type for the item_filter_sub layout, holding a title text view and a check
 * image as final fields. The concrete subclass passes the mapped views up through the protected
 * constructor. Every inflate and bind overload resolves through ViewDataBinding with the
 * item_filter_sub layout id. The overloads without a component use DataBindingUtil's default.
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
 * Data-binding base for item_filter_sub: a title and a check image.
 */
public abstract class ItemFilterSubBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is ivCheck then tvTitle, which a subclass must follow when passing its
   * mapped views.
   */
  protected ItemFilterSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFilterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_filter_sub and builds the binding registered for that layout,
    // cast to this type.
    return ViewDataBinding.<ItemFilterSubBinding>inflateInternal(inflater, R.layout.item_filter_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view.
    return ViewDataBinding.<ItemFilterSubBinding>inflateInternal(inflater, R.layout.item_filter_sub, null, false, component);
  }

  /**
   * bind casts its result, so the view must come from item_filter_sub.
   */
  public static ItemFilterSubBinding bind(@NonNull View view) {
    // The default component is looked up anew on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static three-argument bind, which returns the base type, hence the
    // cast.
    return (ItemFilterSubBinding)bind(component, view, R.layout.item_filter_sub);
  }
}
