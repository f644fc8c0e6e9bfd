/*
 * View binding for dialog_allergens_list that finds the rvAllergens RecyclerView under the root
 * LinearLayout and keeps both for callers. The inflate overloads inflate unattached, attach to the
 * parent only when asked, and pass the root to bind, which throws a NullPointerException naming
 * the resource if the RecyclerView is missing.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class DialogAllergensListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllergens;

  private DialogAllergensListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllergens) {
    this.rootView = rootView;
    this.rvAllergens = rvAllergens;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllergensListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllergensListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_allergens_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllergensListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on the failure path, just before the break, so it is always set
      // when the code after the block reads it.
      RecyclerView rvAllergens = ViewBindings.findChildViewById(rootView, R.id.rvAllergens);
      if (rvAllergens == null) {
        id = R.id.rvAllergens;
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new DialogAllergensListBinding((LinearLayout) rootView, rvAllergens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
