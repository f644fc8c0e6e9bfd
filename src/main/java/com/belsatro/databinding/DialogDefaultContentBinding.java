/*
 * View binding for dialog_default_content: bind resolves seven child views of the root
 * LinearLayout, namely two CardView buttons, the ConstraintLayout holding the title and four
 * TextViews, and stores them with the root as final fields. The inflate overloads inflate the
 * layout without attaching, add it to the parent only on request, and then hand the root to bind.
 * Lookups run in a fixed order and the first missing view ends the process with a
 * NullPointerException that names it, so no partly filled binding is returned.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class DialogDefaultContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnDialogNegative;

  @NonNull
  public final CardView btnDialogPositive;

  @NonNull
  public final ConstraintLayout llDialogTitle;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogNegative;

  @NonNull
  public final TextView txtDialogPositive;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private: instances are created only through bind, after every view has been found.
   */
  private DialogDefaultContentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnDialogNegative, @NonNull CardView btnDialogPositive,
      @NonNull ConstraintLayout llDialogTitle, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtDialogNegative, @NonNull TextView txtDialogPositive,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.llDialogTitle = llDialogTitle;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogNegative = txtDialogNegative;
    this.txtDialogPositive = txtDialogPositive;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the caller attaches the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which bind
    // needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_default_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultContentBinding bind(@NonNull View rootView) {
    // Assigned only on a failed lookup, right before the break, so it always holds a value when
    // read after the block.
    int id;
    missingId: {
      // Checks run in field order; if both buttons were missing, only btnDialogNegative would be
      // reported, because the first null breaks out.
      CardView btnDialogNegative = ViewBindings.findChildViewById(rootView, R.id.btnDialogNegative);
      if (btnDialogNegative == null) {
        id = R.id.btnDialogNegative;
        break missingId;
      }

      CardView btnDialogPositive = ViewBindings.findChildViewById(rootView, R.id.btnDialogPositive);
      if (btnDialogPositive == null) {
        id = R.id.btnDialogPositive;
        break missingId;
      }

      ConstraintLayout llDialogTitle = ViewBindings.findChildViewById(rootView, R.id.llDialogTitle);
      if (llDialogTitle == null) {
        id = R.id.llDialogTitle;
        break missingId;
      }

      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, R.id.txtDialogMessage);
      if (txtDialogMessage == null) {
        id = R.id.txtDialogMessage;
        break missingId;
      }

      TextView txtDialogNegative = ViewBindings.findChildViewById(rootView, R.id.txtDialogNegative);
      if (txtDialogNegative == null) {
        id = R.id.txtDialogNegative;
        break missingId;
      }

      TextView txtDialogPositive = ViewBindings.findChildViewById(rootView, R.id.txtDialogPositive);
      if (txtDialogPositive == null) {
        id = R.id.txtDialogPositive;
        break missingId;
      }

      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, R.id.txtDialogTitle);
      if (txtDialogTitle == null) {
        id = R.id.txtDialogTitle;
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root is cast to LinearLayout
      // unchecked.
      return new DialogDefaultContentBinding((LinearLayout) rootView, btnDialogNegative,
          btnDialogPositive, llDialogTitle, txtDialogMessage, txtDialogNegative, txtDialogPositive,
          txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.belsatro:id/txtDialogTitle"
    // when the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
