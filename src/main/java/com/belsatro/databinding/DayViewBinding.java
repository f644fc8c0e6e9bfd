/*
 * View binding for day_view: bind looks up the levelIndicator View and the tvDay TextView under
 * the ConstraintLayout root and stores all three, throwing a NullPointerException with the
 * resource name if either child is absent. The inflate overloads inflate unattached, add the root
 * to the parent only on request, and then defer to bind.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class DayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View levelIndicator;

  @NonNull
  public final TextView tvDay;

  private DayViewBinding(@NonNull ConstraintLayout rootView, @NonNull View levelIndicator,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.levelIndicator = levelIndicator;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayViewBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was not
    // found; levelIndicator is checked before tvDay.
    int id;
    missingId: {
      id = R.id.levelIndicator;
      View levelIndicator = ViewBindings.findChildViewById(rootView, R.id.levelIndicator);
      if (levelIndicator == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tvDay);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DayViewBinding((ConstraintLayout) rootView, levelIndicator, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
