/*
 * Binds the user text input layout: a card, an edit text inside a text input layout, and an image,
 * all under a ConstraintLayout root. The static inflate methods build the views from the layout
 * resource and pass them to bind. bind resolves the four children in order and constructs the
 * binding only when all of them are found. Otherwise it throws an exception naming the first
 * absent child, so every field of a returned binding is usable.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewInputUserTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSend;

  @NonNull
  public final TextInputEditText edtSendMessage;

  @NonNull
  public final ImageView imgSentMessage;

  @NonNull
  public final TextInputLayout tilReasonOfDelayedJob;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private ViewInputUserTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSend, @NonNull TextInputEditText edtSendMessage,
      @NonNull ImageView imgSentMessage, @NonNull TextInputLayout tilReasonOfDelayedJob) {
    this.rootView = rootView;
    this.cardSend = cardSend;
    this.edtSendMessage = edtSendMessage;
    this.imgSentMessage = imgSentMessage;
    this.tilReasonOfDelayedJob = tilReasonOfDelayedJob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputUserTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with default layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputUserTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_user_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputUserTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups go card, edit text, image, input layout. A layout missing both edtSendMessage and
    // imgSentMessage reports edtSendMessage, since the search stops at the first gap.
    missingId: {
      id = R.id.cardSend;
      CardView cardSend = ViewBindings.findChildViewById(rootView, id);
      if (cardSend == null) {
        break missingId;
      }

      id = R.id.edtSendMessage;
      // The generic result is cast to TextInputEditText at this assignment, so a view of another
      // class with this id throws ClassCastException instead of failing the null check.
      TextInputEditText edtSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtSendMessage == null) {
        break missingId;
      }

      id = R.id.imgSentMessage;
      ImageView imgSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSentMessage == null) {
        break missingId;
      }

      id = R.id.tilReasonOfDelayedJob;
      TextInputLayout tilReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonOfDelayedJob == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ViewInputUserTextBinding((ConstraintLayout) rootView, cardSend, edtSendMessage,
          imgSentMessage, tilReasonOfDelayedJob);
    }
    // id still holds the child whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
