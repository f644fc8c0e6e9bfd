/*
 * Binds a simple symptoms entry, a FrameLayout root with one required time text. Both inflate
 * overloads pass the new view to bind, which looks up the time text and throws a
 * NullPointerException naming its id when it is not found.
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

/**
 * Reachable only through bind, so each instance holds a found tvTime.
 */
public final class ItemSymptomsSimpleEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTime;

  private ItemSymptomsSimpleEntryBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomsSimpleEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves out the parent, so the entry comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomsSimpleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent's layout parameters apply
    // either way.
    View root = inflater.inflate(R.layout.item_symptoms_simple_entry, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomsSimpleEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemSymptomsSimpleEntryBinding((FrameLayout) rootView, tvTime);
    }
    // The message can only name tvTime, as in "com.belsatro:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
