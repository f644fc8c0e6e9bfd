/*
 * Binds one pollen source entry made of a level text and a name text under a LinearLayout root.
 * Both inflate overloads end in bind, which finds the two children by id, level first, and throws
 * a NullPointerException naming the first one absent.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * Created only through bind, so each instance has both text views.
 */
public final class ItemPollenSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSourceLevel;

  @NonNull
  public final TextView tvSourceName;

  private ItemPollenSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSourceLevel, @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.tvSourceLevel = tvSourceLevel;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, leaving the entry detached and with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.item_pollen_source, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollenSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvSourceLevel;
      TextView tvSourceLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLevel == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemPollenSourceBinding((LinearLayout) rootView, tvSourceLevel, tvSourceName);
    }
    // For example, a missing level text gives "com.belsatro:id/tvSourceLevel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
