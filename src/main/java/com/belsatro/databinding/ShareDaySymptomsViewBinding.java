/*
 * Binds the share_day_symptoms_view layout, which has a ConstraintLayout root and one required
 * TextView, without data binding. Both inflate overloads parse the layout and then go through
 * bind. bind finds the child by id and either returns a binding holding the root and the child, or
 * throws with the missing view's resource name.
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

public final class ShareDaySymptomsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  private ShareDaySymptomsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDaySymptomsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDaySymptomsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the parent supplies layout params, then adds the root
    // itself when requested. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.share_day_symptoms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDaySymptomsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // Breaking out of this block jumps past the return to the error path, with id still set to the
    // id that was not found.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException.
      return new ShareDaySymptomsViewBinding((ConstraintLayout) rootView, tvDay);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
