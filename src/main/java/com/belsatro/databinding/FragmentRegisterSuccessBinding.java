/*
 * Gives typed access to the register-success fragment layout under its ConstraintLayout root. Both
 * inflate overloads finish in bind, which resolves four children by ID in field order. bind
 * returns the binding only when all four are found. Otherwise it throws a NullPointerException
 * carrying the first missing ID's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtConfirmRegPlaceholder;

  @NonNull
  public final TextView txtRegLabel;

  private FragmentRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull Guideline guideline,
      @NonNull TextView txtConfirmRegPlaceholder, @NonNull TextView txtRegLabel) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.guideline = guideline;
    this.txtConfirmRegPlaceholder = txtConfirmRegPlaceholder;
    this.txtRegLabel = txtRegLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root; the manual addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // If btnProceed and txtRegLabel were both missing, the break comes at btnProceed and only that
    // ID reaches the message.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View child of the ConstraintLayout, so it is resolved and null-checked
      // like any other child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txtConfirmRegPlaceholder;
      TextView txtConfirmRegPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmRegPlaceholder == null) {
        break missingId;
      }

      id = R.id.txtRegLabel;
      TextView txtRegLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRegLabel == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; anything else
      // throws ClassCastException.
      return new FragmentRegisterSuccessBinding((ConstraintLayout) rootView, btnProceed, guideline,
          txtConfirmRegPlaceholder, txtRegLabel);
    }
    // getResourceName gives the package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
