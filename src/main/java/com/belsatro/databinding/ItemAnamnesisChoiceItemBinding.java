/*
 * Gives typed access to an anamnesis choice row: a radio button and its label inside a
 * ConstraintLayout root. inflate creates the layout, optionally attaches it, and hands the root to
 * bind. bind finds both children by id and throws an exception naming the first missing one. The
 * root is kept only for getRoot.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemAnamnesisChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton rbSelection;

  @NonNull
  public final TextView tvItem;

  private ItemAnamnesisChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton rbSelection, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.rbSelection = rbSelection;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, which bind needs. parent still
    // supplies layout params, and addView below performs any attachment.
    View root = inflater.inflate(R.layout.item_anamnesis_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rbSelection then tvItem. If both are absent, the exception names
    // rbSelection, because the block is left at the first failure.
    missingId: {
      id = R.id.rbSelection;
      MaterialRadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Casting here rejects a root of any other type with ClassCastException rather than storing
      // it.
      return new ItemAnamnesisChoiceItemBinding((ConstraintLayout) rootView, rbSelection, tvItem);
    }
    // Reports the failing id by resource name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
