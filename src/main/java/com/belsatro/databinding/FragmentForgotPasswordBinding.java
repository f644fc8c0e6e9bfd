/*
 * Binds the forgot-password screen's layout to typed references for a button, an email text field,
 * a TextInputLayout, a header view and a LinearLayout. inflate inflates the layout and passes the
 * root to bind, which checks the five IDs in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first ID that found no view. The root itself must be a
 * ConstraintLayout, because bind casts it.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnForgotPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final ViewCommonHeader headerForgotPassword;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextInputLayout tilEmail;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnForgotPassword, @NonNull TextInputEditText edtEmail,
      @NonNull ViewCommonHeader headerForgotPassword, @NonNull LinearLayout llHeader,
      @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.edtEmail = edtEmail;
    this.headerForgotPassword = headerForgotPassword;
    this.llHeader = llHeader;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a container: the root is inflated detached and without
   * layout parameters from a parent.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, not parent,
    // which is what bind needs; addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id set to the ID that
    // found nothing; so if edtEmail is missing, the error names edtEmail even when tilEmail is
    // missing as well.
    missingId: {
      id = R.id.btnForgotPassword;
      AppCompatButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnForgotPassword,
          edtEmail, headerForgotPassword, llHeader, tilEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
