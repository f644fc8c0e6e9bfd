/*
 * Abstract data-binding holder for the bottomsheet_taking_pills_features layout, exposing its
 * RecyclerView and TextView as public final fields. The static inflate overloads load that layout
 * through ViewDataBinding.inflateInternal and the bind overloads wrap an already-inflated view;
 * the overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. A concrete subclass supplies the two views through the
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
import androidx.recyclerview.widget.RecyclerView;

import com.belsatro.R;

public abstract class BottomsheetTakingPillsFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView tvDuration;

  protected BottomsheetTakingPillsFeaturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFeatures, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFeatures = rvFeatures;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static BottomsheetTakingPillsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTakingPillsFeaturesBinding>inflateInternal(inflater, R.layout.bottomsheet_taking_pills_features, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetTakingPillsFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller receives a detached root view to attach later.
    return ViewDataBinding.<BottomsheetTakingPillsFeaturesBinding>inflateInternal(inflater, R.layout.bottomsheet_taking_pills_features, null, false, component);
  }

  @NonNull
  public static BottomsheetTakingPillsFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTakingPillsFeaturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from bottomsheet_taking_pills_features.
    return (BottomsheetTakingPillsFeaturesBinding)bind(component, view, R.layout.bottomsheet_taking_pills_features);
  }
}
