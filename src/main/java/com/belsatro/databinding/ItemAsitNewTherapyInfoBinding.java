/*
 * Wraps the item_asit_new_therapy_info layout, a CardView root holding an arrow image and two text
 * views, in one object with typed fields. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and throws if one is absent, so a binding never holds a null view. The
 * private constructor sets every field once.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * View binding for item_asit_new_therapy_info. The root card is container.
 */
public final class ItemAsitNewTherapyInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so container and getRoot return one card.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivExpandableArrow;

  @NonNull
  public final TextView tvSelectedValue;

  @NonNull
  public final TextView tvTitle;

  private ItemAsitNewTherapyInfoBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView ivExpandableArrow, @NonNull TextView tvSelectedValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivExpandableArrow = ivExpandableArrow;
    this.tvSelectedValue = tvSelectedValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsitNewTherapyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsitNewTherapyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // params from parent. Attaching is left to the next step so it happens only when asked.
    View root = inflater.inflate(R.layout.item_asit_new_therapy_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsitNewTherapyInfoBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    missingId: {
      // container is the root view itself.
      CardView container = (CardView) rootView;

      // findChildViewById searches only below the root, which is why the root card is taken by
      // cast rather than by id. A root of any other type fails that cast before these lookups run.
      id = R.id.ivExpandableArrow;
      ImageView ivExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandableArrow == null) {
        break missingId;
      }

      id = R.id.tvSelectedValue;
      TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAsitNewTherapyInfoBinding((CardView) rootView, container, ivExpandableArrow,
          tvSelectedValue, tvTitle);
    }
    // For example, if tvSelectedValue is absent, id still holds R.id.tvSelectedValue, and
    // getResourceName turns it into its package:id/tvSelectedValue name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
