/*
 * Gives typed access to a therapy card holding two buttons, an image and three text views, with
 * the root CardView also exposed as container. inflate creates the card and passes its root to
 * bind. bind looks up the children one by one in a fixed order, and the first one missing ends the
 * search with an exception naming its id. When every lookup succeeds, all eight references are
 * stored for callers to fill in and wire up.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ItemAsitBaseTherapyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnPause;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTitle;

  private ItemAsitBaseTherapyBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnFinish, @NonNull AppCompatButton btnPause,
      @NonNull CardView container, @NonNull ImageView ivPicture, @NonNull TextView tvDosage,
      @NonNull TextView tvPeriod, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnPause = btnPause;
    this.container = container;
    this.ivPicture = ivPicture;
    this.tvDosage = tvDosage;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsitBaseTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's own XML layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsitBaseTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the card itself, not its parent, is returned and bound. addView below
    // performs the optional attachment.
    View root = inflater.inflate(R.layout.item_asit_base_therapy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsitBaseTherapyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnFinish, btnPause, ivPicture, tvDosage, tvPeriod, tvTitle. If
    // both btnPause and tvTitle were absent, the exception would name btnPause, because the block
    // is left at the first failure.
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnPause;
      AppCompatButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      // container is the root itself, taken by cast because the child search never matches the
      // root. This step cannot break out of the block, and id still holds R.id.btnPause from the
      // lookup before it.
      CardView container = (CardView) rootView;

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container are the same CardView object.
      return new ItemAsitBaseTherapyBinding((CardView) rootView, btnFinish, btnPause, container,
          ivPicture, tvDosage, tvPeriod, tvTitle);
    }
    // Resolves the id of the failing lookup to its resource name, for example one ending in
    // id/tvDosage, and builds the message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
