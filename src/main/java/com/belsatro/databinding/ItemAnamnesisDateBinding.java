/*
 * Gives typed access to a date-entry anamnesis row holding one ViewDiarySinglePickable. The
 * inflate overloads create the row and defer to bind. bind looks up inputDate and either returns a
 * binding over the root and that view, or throws an exception naming the id that was missing.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

public final class ItemAnamnesisDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDiarySinglePickable inputDate;

  private ItemAnamnesisDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDiarySinglePickable inputDate) {
    this.rootView = rootView;
    this.inputDate = inputDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root, whatever parent is given.
    View root = inflater.inflate(R.layout.item_anamnesis_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisDateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can name the view that was not found.
    missingId: {
      id = R.id.inputDate;
      ViewDiarySinglePickable inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAnamnesisDateBinding((ConstraintLayout) rootView, inputDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in id/inputDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
