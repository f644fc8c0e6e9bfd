/*
 * Binds a single date cell made of a selection indicator image, a day text and a day-of-week text
 * under a LinearLayout root. The inflate overloads create the cell and pass it to bind, which
 * finds each child by id and throws a NullPointerException naming the first one missing, so a
 * binding holds all three views.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * Only bind calls the private constructor, so every instance has passed the child lookups.
 */
public final class ItemPollenDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedIndicator;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayOfTheWeek;

  private ItemPollenDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedIndicator, @NonNull TextView tvDay,
      @NonNull TextView tvDayOfTheWeek) {
    this.rootView = rootView;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.tvDay = tvDay;
    this.tvDayOfTheWeek = tvDayOfTheWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollenDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollenDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here, so the parent's layout parameters apply
    // while attaching stays optional.
    View root = inflater.inflate(R.layout.item_pollen_date, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollenDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The indicator is checked first, so when it and a text are both absent, the error names
      // ivSelectedIndicator.
      id = R.id.ivSelectedIndicator;
      ImageView ivSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayOfTheWeek;
      TextView tvDayOfTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfTheWeek == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even after all children were found.
      return new ItemPollenDateBinding((LinearLayout) rootView, ivSelectedIndicator, tvDay,
          tvDayOfTheWeek);
    }
    // For example, a missing day text gives "com.belsatro:id/tvDay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
