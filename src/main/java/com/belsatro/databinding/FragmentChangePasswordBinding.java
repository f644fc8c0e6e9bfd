/*
 * Binds the fragment_change_password layout under a ConstraintLayout root: a save button, two
 * password edit fields with their TextInputLayout wrappers, a common header and a LinearLayout
 * named llHeader. bind looks up the seven children in a fixed order and stops at the first one
 * that is absent, so only one missing ID is reported even when several views are gone. The inflate
 * overloads only create the view tree and delegate to bind. A layout edit that drops one of these
 * views therefore fails at bind time rather than later, when the fragment uses the field.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSavePassword;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtRepeatPassword;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilRepeatPassword;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSavePassword, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtRepeatPassword, @NonNull ViewCommonHeader header,
      @NonNull LinearLayout llHeader, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilRepeatPassword) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.header = header;
    this.llHeader = llHeader;
    this.tilPassword = tilPassword;
    this.tilRepeatPassword = tilRepeatPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the root take layout parameters sized
    // for that parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every step writes id before its lookup, so when a break leaves the block the variable names
    // the view that was not found. Example: if btnSavePassword is present but edtPassword is
    // absent, id holds R.id.edtPassword, the remaining five lookups never run, and the message
    // ends with that ID's full resource name.
    missingId: {
      id = R.id.btnSavePassword;
      AppCompatButton btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtRepeatPassword;
      TextInputEditText edtRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tilRepeatPassword;
      TextInputLayout tilRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRepeatPassword == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnSavePassword,
          edtPassword, edtRepeatPassword, header, llHeader, tilPassword, tilRepeatPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
