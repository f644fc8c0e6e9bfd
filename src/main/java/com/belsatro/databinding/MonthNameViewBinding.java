/*
 * Binds the month_name_view layout, which has a FrameLayout root and one required TextView,
 * without data binding. Both inflate overloads parse the layout and then go through bind. bind
 * looks up the child by id and either returns a binding holding the root and the child, or throws
 * with the missing view's resource name.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class MonthNameViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMonthName;

  private MonthNameViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMonthName) {
    this.rootView = rootView;
    this.tvMonthName = tvMonthName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the parent still supplies layout params, then adds
    // the view itself when asked. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.month_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthNameViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // A break from this labelled block skips the return and reaches the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.tvMonthName;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type throws ClassCastException.
      return new MonthNameViewBinding((FrameLayout) rootView, tvMonthName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
