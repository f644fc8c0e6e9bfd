/*
 * Binds a CardView root and four required children: an image and three text views. bind checks
 * ivPicture, tvDosage, tvPeriod and tvTitle in that order and reports the first one absent.
 * inflate never lets the inflater attach, attaching afterwards only when attachToParent is true.
 * The fields are final, so the binding keeps the views found at bind time.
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
 * View binding for item_asit_finished_therapy: picture, title, period and dosage of a finished
 * therapy.
 */
public final class ItemAsitFinishedTherapyBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is ivPicture, tvDosage, tvPeriod, tvTitle, matching the lookups in bind.
   */
  private ItemAsitFinishedTherapyBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvDosage, @NonNull TextView tvPeriod, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ItemAsitFinishedTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsitFinishedTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asit_finished_therapy, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsitFinishedTherapyBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    // id holds the lookup in progress, so a break carries the failing id out of the block.
    missingId: {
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

      // The CardView cast runs only after every child is found, so a wrong root type surfaces
      // here.
      return new ItemAsitFinishedTherapyBinding((CardView) rootView, ivPicture, tvDosage, tvPeriod,
          tvTitle);
    }
    // Reached only by a break; the thrown message ends with the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
