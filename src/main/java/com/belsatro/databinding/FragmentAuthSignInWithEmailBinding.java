/*
 * Maps the seven child views of the fragment_auth_sign_in_with_email layout onto public final
 * fields next to the ConstraintLayout root. These are two TextInputLayout views, two
 * TextInputEditText views, two CardView views and one button. Callers reach bind either directly
 * with an existing root or through inflate. bind fetches each view by id and builds the binding
 * only once all are present; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthSignInWithEmailBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnLogIn;

  @NonNull
  public final CardView cardNavigateToSignUp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Private so that bind is the only entry point and its non-null checks cannot be skipped.
   */
  private FragmentAuthSignInWithEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnForgotPassword, @NonNull AppCompatButton btnLogIn,
      @NonNull CardView cardNavigateToSignUp, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogIn = btnLogIn;
    this.cardNavigateToSignUp = cardNavigateToSignUp;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignInWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignInWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, while attachToRoot false keeps the returned view as
    // the layout root. addView then attaches it only on request, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_auth_sign_in_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignInWithEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnForgotPassword;
      // Each lookup runs in field order; with edtEmail and tilPassword both missing, edtEmail is
      // the one reported.
      CardView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogIn;
      AppCompatButton btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.cardNavigateToSignUp;
      CardView cardNavigateToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (cardNavigateToSignUp == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentAuthSignInWithEmailBinding((ConstraintLayout) rootView, btnForgotPassword,
          btnLogIn, cardNavigateToSignUp, edtEmail, edtPassword, tilEmail, tilPassword);
    }
    // id was last set just before the failed lookup, so the name matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
