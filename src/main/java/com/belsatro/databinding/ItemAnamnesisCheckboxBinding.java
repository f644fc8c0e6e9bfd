/*
 * Gives typed access to an anamnesis checkbox row. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind resolves each
 * required child by id. It either returns a binding holding the root, the root again as container,
 * the checkbox and the title, or throws an exception naming the first id it could not find.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemAnamnesisCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCheckBox inputChoice;

  @NonNull
  public final TextView tvTitle;

  private ItemAnamnesisCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCheckBox inputChoice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.inputChoice = inputChoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, so bind
    // receives the right view. Attaching is then done explicitly.
    View root = inflater.inflate(R.layout.item_anamnesis_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the absent
    // view.
    missingId: {
      // container is the root itself, so it needs no lookup and cannot be missing. A root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.inputChoice;
      MaterialCheckBox inputChoice = ViewBindings.findChildViewById(rootView, id);
      if (inputChoice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnamnesisCheckboxBinding((ConstraintLayout) rootView, container, inputChoice,
          tvTitle);
    }
    // Converts the id to its full resource name, such as package:id/tvTitle when the title is
    // absent, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
