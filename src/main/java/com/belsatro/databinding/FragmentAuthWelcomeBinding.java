/*
 * Binds the three child views of the fragment_auth_welcome layout (a button, a Guideline and a
 * TextView) to public final fields with the ConstraintLayout root. inflate builds the layout and
 * passes the root to bind, which throws a NullPointerException naming the first missing id.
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

public final class FragmentAuthWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtWelcomeLabel;

  private FragmentAuthWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull Guideline guideline,
      @NonNull TextView txtWelcomeLabel) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.guideline = guideline;
    this.txtWelcomeLabel = txtWelcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent while still applying parent's
    // layout params. addView attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like any other view, so a layout without it makes bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txtWelcomeLabel;
      TextView txtWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new FragmentAuthWelcomeBinding((ConstraintLayout) rootView, btnProceed, guideline,
          txtWelcomeLabel);
    }
    // id holds the id of the failed lookup; with guideline and txtWelcomeLabel both absent,
    // guideline is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
