/*
 * Wraps the inflated fragment_base_loadable layout so callers reach its frame views through typed
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind, which resolves the overlay frame and the Lottie loader view and then builds the
 * binding. bind can also be called directly on a view that is already inflated. The base container
 * field and the private root field refer to the same FrameLayout object.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belsatro.R;

public final class FragmentBaseLoadableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBaseContainer;

  @NonNull
  public final FrameLayout flLoadingOverlay;

  @NonNull
  public final LottieAnimationView imgLoaderIcon;

  private FragmentBaseLoadableBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBaseContainer, @NonNull FrameLayout flLoadingOverlay,
      @NonNull LottieAnimationView imgLoaderIcon) {
    this.rootView = rootView;
    this.flBaseContainer = flBaseContainer;
    this.flLoadingOverlay = flLoadingOverlay;
    this.imgLoaderIcon = imgLoaderIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLoadableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLoadableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attachment happens
    // separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_loadable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLoadableBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    FrameLayout flBaseContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.flLoadingOverlay;
      FrameLayout flLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.imgLoaderIcon;
      LottieAnimationView imgLoaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLoaderIcon == null) {
        break missingId;
      }

      return new FragmentBaseLoadableBinding((FrameLayout) rootView, flBaseContainer,
          flLoadingOverlay, imgLoaderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
