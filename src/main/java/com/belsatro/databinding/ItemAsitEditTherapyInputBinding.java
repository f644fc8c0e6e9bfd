/*
 * Resolves four children by id and reuses the root for container, giving five public view fields
 * beside the private root. bind checks clEndDrawable, editText, inputText and tvLabel in that
 * order. container needs no lookup, so it can never be the id named in the exception. Because
 * container and rootView hold the same object, getRoot() and container reach the same view.
 * inflate creates the view detached and attaches it only when asked.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

/**
 * View binding for item_asit_edit_therapy_input. The root is container; it holds the labelled
 * edit text with its end drawable and the single pickable field, so both item shapes bind to it.
 */
public final class ItemAsitEditTherapyInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndDrawable;

  /**
   * Public field for the root, so it can be reached by name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ViewDiarySinglePickable inputText;

  @NonNull
  public final TextView tvLabel;

  /**
   * Receives the root twice, as rootView and as container.
   */
  private ItemAsitEditTherapyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndDrawable, @NonNull ConstraintLayout container,
      @NonNull EditText editText, @NonNull ViewDiarySinglePickable inputText,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clEndDrawable = clEndDrawable;
    this.container = container;
    this.editText = editText;
    this.inputText = inputText;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsitEditTherapyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsitEditTherapyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the inflated view rather than
    // parent.
    View root = inflater.inflate(R.layout.item_asit_edit_therapy_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsitEditTherapyInputBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    missingId: {
      // Checked first, so when several children are missing clEndDrawable is the id reported.
      id = R.id.clEndDrawable;
      ConstraintLayout clEndDrawable = ViewBindings.findChildViewById(rootView, id);
      if (clEndDrawable == null) {
        break missingId;
      }

      // container is the root view itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputText;
      ViewDiarySinglePickable inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already stored in container.
      return new ItemAsitEditTherapyInputBinding((ConstraintLayout) rootView, clEndDrawable,
          container, editText, inputText, tvLabel);
    }
    // Only a break from the lookups above reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
