/*
 * Gives typed access to a collapsible-looking anamnesis section header built on a CardView.
 * inflate creates the layout and passes its root to bind. bind reuses the root as header and finds
 * the arrow image and the title by id. It returns all three, or throws an exception naming the
 * first missing id.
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

public final class ItemAnamnesisSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView header;

  @NonNull
  public final ImageView ivExpandableArrow;

  @NonNull
  public final TextView tvTitle;

  private ItemAnamnesisSectionBinding(@NonNull CardView rootView, @NonNull CardView header,
      @NonNull ImageView ivExpandableArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivExpandableArrow = ivExpandableArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnamnesisSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnamnesisSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the CardView itself comes back, not the parent. addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_anamnesis_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnamnesisSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is the root CardView itself, found by cast rather than by lookup, because the child
      // search does not match the root view. The same object is stored as both rootView and
      // header.
      CardView header = (CardView) rootView;

      // Checked before the title: if both children are absent, the exception names
      // ivExpandableArrow.
      id = R.id.ivExpandableArrow;
      ImageView ivExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandableArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnamnesisSectionBinding((CardView) rootView, header, ivExpandableArrow,
          tvTitle);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
