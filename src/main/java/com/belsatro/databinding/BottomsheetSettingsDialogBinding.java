/*
 * Binds the settings bottom sheet to its leave button, divider, mute switch, the two mute text
 * views and the title. Callers get a holder by inflating the layout or by binding an existing
 * root. bind resolves the six views in a fixed order and either returns a holder with all of them
 * or throws, naming the first id it could not find. The fields are final and are set once in the
 * private constructor.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class BottomsheetSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLeave;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial switchMuted;

  @NonNull
  public final TextView tvMutedExplaination;

  @NonNull
  public final TextView tvMutedText;

  @NonNull
  public final TextView tvTitle;

  private BottomsheetSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeave, @NonNull View divider,
      @NonNull SwitchMaterial switchMuted, @NonNull TextView tvMutedExplaination,
      @NonNull TextView tvMutedText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.divider = divider;
    this.switchMuted = switchMuted;
    this.tvMutedExplaination = tvMutedExplaination;
    this.tvMutedText = tvMutedText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; when attachToParent is true the root is
    // added to parent before bind runs, so a missing view is reported after the tree is already
    // attached.
    View root = inflater.inflate(R.layout.bottomsheet_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btnLeave, divider, switchMuted, tvMutedExplaination,
    // tvMutedText, tvTitle; for example, if only switchMuted and tvTitle are absent, the message
    // names switchMuted.
    missingId: {
      id = R.id.btnLeave;
      AppCompatButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      // divider is typed as a plain View, so any widget with that id satisfies the lookup; the
      // other five are cast to their declared widget types on assignment and throw
      // ClassCastException on a mismatch.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switchMuted;
      SwitchMaterial switchMuted = ViewBindings.findChildViewById(rootView, id);
      if (switchMuted == null) {
        break missingId;
      }

      id = R.id.tvMutedExplaination;
      TextView tvMutedExplaination = ViewBindings.findChildViewById(rootView, id);
      if (tvMutedExplaination == null) {
        break missingId;
      }

      id = R.id.tvMutedText;
      TextView tvMutedText = ViewBindings.findChildViewById(rootView, id);
      if (tvMutedText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomsheetSettingsDialogBinding((ConstraintLayout) rootView, btnLeave, divider,
          switchMuted, tvMutedExplaination, tvMutedText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
