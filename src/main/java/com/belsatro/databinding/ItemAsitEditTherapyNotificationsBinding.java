/*
 * Binds switchNotifications under a ConstraintLayout root and also exposes that root as container.
 * bind has one lookup that can fail, so the exception can only ever name switchNotifications.
 * inflate creates the root detached and adds it to parent only when asked.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for item_asit_edit_therapy_notifications. The root is container, which holds the
 * notifications switch.
 */
public final class ItemAsitEditTherapyNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial switchNotifications;

  private ItemAsitEditTherapyNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SwitchMaterial switchNotifications) {
    this.rootView = rootView;
    this.container = container;
    this.switchNotifications = switchNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsitEditTherapyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsitEditTherapyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asit_edit_therapy_notifications, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsitEditTherapyNotificationsBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    // The root cast comes before id is first assigned, but only the switch lookup can break, so id
    // is always set when the message is built.
    missingId: {
      // container is the root view itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.switchNotifications;
      SwitchMaterial switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      // rootView goes in twice, as root and as container.
      return new ItemAsitEditTherapyNotificationsBinding((ConstraintLayout) rootView, container,
          switchNotifications);
    }
    // Reached only if switchNotifications is not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
