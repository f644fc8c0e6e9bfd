/*
 * Gives typed access to a number-entry anamnesis row with a single ViewDiarySinglePickable child.
 * inflate creates the row and hands its root to bind. bind resolves inputNumber and either wraps
 * it with the root or throws an exception naming the missing id.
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

public final class ItemAnamnesisNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDiarySinglePickable inputNumber;

  private ItemAnamnesisNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDiarySinglePickable inputNumber) {
    this.rootView = rootView;
    this.inputNumber = inputNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the row root. That is what bind expects, so
    // attachment happens only through addView below.
    View root = inflater.inflate(R.layout.item_anamnesis_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisNumberBinding bind(@NonNull View rootView) {
    int id;
    // Only one required child exists, so the block has a single exit to the failure path.
    missingId: {
      id = R.id.inputNumber;
      ViewDiarySinglePickable inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other type
      // throws here.
      return new ItemAnamnesisNumberBinding((ConstraintLayout) rootView, inputNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so every public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
