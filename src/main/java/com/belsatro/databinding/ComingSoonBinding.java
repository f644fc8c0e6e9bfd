/*
 * View binding for coming_soon, whose layout needs no child views, so the binding only wraps the
 * root LinearLayout and returns it from getRoot.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsatro.R;

public final class ComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComingSoonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is added to parent afterward
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingSoonBinding bind(@NonNull View rootView) {
    // Explicit null check, since the cast below would let a null root through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComingSoonBinding((LinearLayout) rootView);
  }
}
