/*
 * Gives typed access to a list-choice anamnesis row whose single required child is a
 * ViewDiarySinglePickable. inflate creates the row from its layout and passes the root to bind.
 * bind either wraps the root and that child or throws an exception naming the missing id.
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

public final class ItemAnamnesisChoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDiarySinglePickable inputChoice;

  private ItemAnamnesisChoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDiarySinglePickable inputChoice) {
    this.rootView = rootView;
    this.inputChoice = inputChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row's own root as the returned view. Attachment is
    // done separately so that bind always sees the row.
    View root = inflater.inflate(R.layout.item_anamnesis_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisChoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputChoice;
      // findChildViewById searches the root's descendants, not the root view itself.
      ViewDiarySinglePickable inputChoice = ViewBindings.findChildViewById(rootView, id);
      if (inputChoice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAnamnesisChoiceListBinding((ConstraintLayout) rootView, inputChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unlike the lookup, this path never returns: a missing child always ends in an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
