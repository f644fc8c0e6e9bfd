/*
 * Binds the single pickable diary item layout, exposing a text field, its surrounding input
 * layout, an arrow image and a card. getRoot returns the LinearLayout at the top of the tree. The
 * static inflate methods create views from the layout resource and route them through bind. bind
 * fills every field or throws before any instance exists. Two names are easy to confuse: the
 * public field root is a child card, while getRoot returns rootView.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewDiarySinglePickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtDiarySingleItemView;

  @NonNull
  public final ImageView imgArrowNext;

  /**
   * A child CardView that carries the id root. It is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextInputLayout tilDiarySingleItemView;

  private ViewDiarySinglePickableBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtDiarySingleItemView, @NonNull ImageView imgArrowNext,
      @NonNull CardView root, @NonNull TextInputLayout tilDiarySingleItemView) {
    this.rootView = rootView;
    this.edtDiarySingleItemView = edtDiarySingleItemView;
    this.imgArrowNext = imgArrowNext;
    this.root = root;
    this.tilDiarySingleItemView = tilDiarySingleItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiarySinglePickableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with default layout params; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiarySinglePickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater returns the layout root. When attachToParent
    // is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_diary_single_pickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiarySinglePickableBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order: edit text, arrow, card, input layout. If the arrow and the
    // input layout are both absent, the exception names imgArrowNext, because the search stops at
    // the first gap.
    missingId: {
      id = R.id.edtDiarySingleItemView;
      TextInputEditText edtDiarySingleItemView = ViewBindings.findChildViewById(rootView, id);
      if (edtDiarySingleItemView == null) {
        break missingId;
      }

      id = R.id.imgArrowNext;
      ImageView imgArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNext == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this match is always a descendant with the
      // root id, never the outer LinearLayout.
      id = R.id.root;
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tilDiarySingleItemView;
      TextInputLayout tilDiarySingleItemView = ViewBindings.findChildViewById(rootView, id);
      if (tilDiarySingleItemView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ViewDiarySinglePickableBinding((LinearLayout) rootView, edtDiarySingleItemView,
          imgArrowNext, root, tilDiarySingleItemView);
    }
    // Only a break reaches here. The resource name includes package and type, which makes the
    // failing child identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
