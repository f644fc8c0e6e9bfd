/*
 * Wraps a layout whose root is a FrameLayout and binds no child views, so the object carries only
 * the root. Inflation follows the same path as the other bindings: inflate, attach if asked, then
 * bind.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsatro.R;

public final class FragmentRootNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRootNotificationsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_root_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootNotificationsBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so without this check a null would pass the cast and
    // be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a FrameLayout.
    return new FragmentRootNotificationsBinding((FrameLayout) rootView);
  }
}
