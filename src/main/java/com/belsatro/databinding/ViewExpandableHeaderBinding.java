/*
 * Binds the expandable header layout, exposing a card area, an arrow image and header text, with a
 * FrameLayout as the root. Views reach bind either freshly inflated from the layout resource or
 * supplied by the caller. bind checks all three children in a fixed order before constructing
 * anything. As a result, a returned binding has no null fields, and a failure throws with the
 * missing child's resource name.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ViewExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardArea;

  @NonNull
  public final ImageView imgExpandableArrow;

  @NonNull
  public final TextView txtExpandableHeader;

  private ViewExpandableHeaderBinding(@NonNull FrameLayout rootView, @NonNull CardView cardArea,
      @NonNull ImageView imgExpandableArrow, @NonNull TextView txtExpandableHeader) {
    this.rootView = rootView;
    this.cardArea = cardArea;
    this.imgExpandableArrow = imgExpandableArrow;
    this.txtExpandableHeader = txtExpandableHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses the parent only for
    // layout params. If attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so it records the failing child. If cardArea exists but
    // imgExpandableArrow does not, the loop breaks after the second lookup and the message names
    // imgExpandableArrow.
    missingId: {
      id = R.id.cardArea;
      CardView cardArea = ViewBindings.findChildViewById(rootView, id);
      if (cardArea == null) {
        break missingId;
      }

      id = R.id.imgExpandableArrow;
      ImageView imgExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableArrow == null) {
        break missingId;
      }

      id = R.id.txtExpandableHeader;
      TextView txtExpandableHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandableHeader == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ViewExpandableHeaderBinding((FrameLayout) rootView, cardArea, imgExpandableArrow,
          txtExpandableHeader);
    }
    // Reached only by a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
