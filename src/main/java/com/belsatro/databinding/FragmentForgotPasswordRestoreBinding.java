/*
 * Binds the password-restore screen's layout to typed references for a button, a password text
 * field, a TextInputLayout, a header view and a LinearLayout. inflate inflates the layout and
 * hands the root to bind, which resolves the five IDs in a fixed order. It returns a binding only
 * if every lookup finds a view; otherwise it throws a NullPointerException naming the first ID
 * that found none.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnForgotPassword;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final ViewCommonHeader headerForgotPassword;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextInputLayout tilPassword;

  private FragmentForgotPasswordRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnForgotPassword, @NonNull TextInputEditText edtPassword,
      @NonNull ViewCommonHeader headerForgotPassword, @NonNull LinearLayout llHeader,
      @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.edtPassword = edtPassword;
    this.headerForgotPassword = headerForgotPassword;
    this.llHeader = llHeader;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, not parent; the manual
    // addView below then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordRestoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call; id keeps
    // the last ID tried, so the error names the first missing view in this order, such as
    // edtPassword when only the button was found.
    missingId: {
      id = R.id.btnForgotPassword;
      AppCompatButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.headerForgotPassword;
      ViewCommonHeader headerForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (headerForgotPassword == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout, even if
      // all five children were found.
      return new FragmentForgotPasswordRestoreBinding((ConstraintLayout) rootView,
          btnForgotPassword, edtPassword, headerForgotPassword, llHeader, tilPassword);
    }
    // getResourceName turns the numeric ID back into its full resource name, so a missing
    // tilPassword is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
