/*
 * Gives typed access to an anamnesis toggle row: a switch and its title inside a ConstraintLayout
 * that is also exposed as container. inflate creates the row and hands its root to bind. bind
 * checks inputSwitch and tvTitle in that order. It returns a binding holding all of them, or
 * throws an exception naming the first id that is missing.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemAnamnesisSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial inputSwitch;

  @NonNull
  public final TextView tvTitle;

  private ItemAnamnesisSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SwitchMaterial inputSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.inputSwitch = inputSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means the row root, not the parent, is what bind casts and stores.
    View root = inflater.inflate(R.layout.item_anamnesis_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, obtained by cast because the child lookup never returns the
      // root. A root that is not a ConstraintLayout throws ClassCastException before any id check
      // runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on, id tracks the current lookup so the failure path can report it.
      id = R.id.inputSwitch;
      SwitchMaterial inputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inputSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container are the same object.
      return new ItemAnamnesisSwitchBinding((ConstraintLayout) rootView, container, inputSwitch,
          tvTitle);
    }
    // Example: a layout without a switch breaks out with id equal to R.id.inputSwitch, and the
    // message shows that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
