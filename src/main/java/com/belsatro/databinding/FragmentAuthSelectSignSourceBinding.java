/*
 * Binds the six child views of the fragment_auth_select_sign_source layout, such as the proceed
 * button and the MaterialCheckBox, to public final fields alongside the ConstraintLayout root.
 * inflate builds the layout and delegates to bind. bind resolves each id in a fixed order and
 * constructs the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentAuthSelectSignSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final MaterialCheckBox chkAgreeWithTos;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout llTos;

  @NonNull
  public final TextView txtTos;

  @NonNull
  public final TextView txtWelcomeLabel;

  /**
   * Only bind calls this, so each argument has already been found non-null.
   */
  private FragmentAuthSelectSignSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull MaterialCheckBox chkAgreeWithTos,
      @NonNull ImageView imgHeader, @NonNull LinearLayout llTos, @NonNull TextView txtTos,
      @NonNull TextView txtWelcomeLabel) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.chkAgreeWithTos = chkAgreeWithTos;
    this.imgHeader = imgHeader;
    this.llTos = llTos;
    this.txtTos = txtTos;
    this.txtWelcomeLabel = txtWelcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSelectSignSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSelectSignSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, and the
    // root still gets parent's layout params. addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_select_sign_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSelectSignSourceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.chkAgreeWithTos;
      // Lookup order decides the report: if chkAgreeWithTos and txtTos are both absent, only
      // chkAgreeWithTos is named.
      MaterialCheckBox chkAgreeWithTos = ViewBindings.findChildViewById(rootView, id);
      if (chkAgreeWithTos == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.llTos;
      LinearLayout llTos = ViewBindings.findChildViewById(rootView, id);
      if (llTos == null) {
        break missingId;
      }

      id = R.id.txtTos;
      TextView txtTos = ViewBindings.findChildViewById(rootView, id);
      if (txtTos == null) {
        break missingId;
      }

      id = R.id.txtWelcomeLabel;
      TextView txtWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeLabel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups passed.
      return new FragmentAuthSelectSignSourceBinding((ConstraintLayout) rootView, btnProceed,
          chkAgreeWithTos, imgHeader, llTos, txtTos, txtWelcomeLabel);
    }
    // Runs only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
