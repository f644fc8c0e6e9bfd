/*
 * Gives typed access to a text-entry anamnesis row holding one ViewDiarySinglePickable. inflate
 * creates the row and defers to bind. bind finds inputText and either returns a binding over the
 * root and that view, or throws an exception naming the missing id.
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

public final class ItemAnamnesisTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDiarySinglePickable inputText;

  private ItemAnamnesisTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDiarySinglePickable inputText) {
    this.rootView = rootView;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row root itself. Any attachment is done by addView below.
    View root = inflater.inflate(R.layout.item_anamnesis_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves through this label with id still set to R.id.inputText.
    missingId: {
      id = R.id.inputText;
      ViewDiarySinglePickable inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemAnamnesisTextBinding((ConstraintLayout) rootView, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning a partial binding, so inputText is never null
    // in a returned instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
