/*
 * Exposes the eight child views of the fragment_auth_sign_up_with_email layout as public final
 * fields with the ConstraintLayout root. They include three TextInputEditText and three
 * TextInputLayout views, a header and a button. inflate turns the layout into views and passes the
 * root to bind, which looks up every id in turn and calls the private constructor only when all
 * are found. The first failed lookup ends bind with a NullPointerException whose message carries
 * the view's full resource name.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentAuthSignUpWithEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the root view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogIn;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtRepeatPassword;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilRepeatPassword;

  /**
   * Private, so each instance has passed bind's null checks.
   */
  private FragmentAuthSignUpWithEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogIn, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtRepeatPassword,
      @NonNull ViewCommonHeader header, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilRepeatPassword) {
    this.rootView = rootView;
    this.btnLogIn = btnLogIn;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.header = header;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tilRepeatPassword = tilRepeatPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignUpWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects, while
    // parent still supplies layout params. Attaching is left to addView, which needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignUpWithEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLogIn;
      AppCompatButton btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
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

      id = R.id.edtRepeatPassword;
      // Because checks stop at the first miss, a layout lacking both edtRepeatPassword and
      // tilEmail reports edtRepeatPassword.
      TextInputEditText edtRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tilRepeatPassword;
      TextInputLayout tilRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRepeatPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAuthSignUpWithEmailBinding((ConstraintLayout) rootView, btnLogIn, edtEmail,
          edtPassword, edtRepeatPassword, header, tilEmail, tilPassword, tilRepeatPassword);
    }
    // Only reachable through a break, so id is the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
