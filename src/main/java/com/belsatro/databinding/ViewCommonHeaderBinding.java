/*
 * Wraps the common header layout so callers reach its card, two images, right-side icon and title
 * text through typed fields instead of repeated lookups. Instances come only from the static
 * factories. inflate builds the view tree from the layout resource and passes it to bind, or a
 * caller hands bind a tree that already exists. bind resolves every child up front, so a returned
 * binding never holds a null field, and a missing child ends in an exception that names it.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ViewCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeaderRight;

  @NonNull
  public final ImageView imgArrowBackCommonHeader;

  @NonNull
  public final ImageView imgCommonHeader;

  @NonNull
  public final AppCompatImageView imgHeaderRight;

  @NonNull
  public final TextView txtCommonHeader;

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument was found.
   */
  private ViewCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeaderRight, @NonNull ImageView imgArrowBackCommonHeader,
      @NonNull ImageView imgCommonHeader, @NonNull AppCompatImageView imgHeaderRight,
      @NonNull TextView txtCommonHeader) {
    this.rootView = rootView;
    this.cardHeaderRight = cardHeaderRight;
    this.imgArrowBackCommonHeader = imgArrowBackCommonHeader;
    this.imgCommonHeader = imgCommonHeader;
    this.imgHeaderRight = imgHeaderRight;
    this.txtCommonHeader = txtCommonHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root view gets default layout params rather than ones built for
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit its type. With
    // attachToRoot false, the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_common_header, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first child that
    // was not found. If both cardHeaderRight and txtCommonHeader are absent, the error names
    // cardHeaderRight.
    missingId: {
      id = R.id.cardHeaderRight;
      CardView cardHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderRight == null) {
        break missingId;
      }

      id = R.id.imgArrowBackCommonHeader;
      ImageView imgArrowBackCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowBackCommonHeader == null) {
        break missingId;
      }

      id = R.id.imgCommonHeader;
      ImageView imgCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonHeader == null) {
        break missingId;
      }

      id = R.id.imgHeaderRight;
      AppCompatImageView imgHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRight == null) {
        break missingId;
      }

      id = R.id.txtCommonHeader;
      TextView txtCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCommonHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewCommonHeaderBinding((ConstraintLayout) rootView, cardHeaderRight,
          imgArrowBackCommonHeader, imgCommonHeader, imgHeaderRight, txtCommonHeader);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
