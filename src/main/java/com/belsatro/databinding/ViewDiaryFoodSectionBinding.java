/*
 * Binds the diary food section layout, exposing its card, image and text as fields, while getRoot
 * returns the FrameLayout at the top of the tree. inflate turns the layout resource into views and
 * passes the result to bind. bind looks up the three children in a fixed order and either builds
 * the binding or throws, naming the first child it could not find.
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

public final class ViewDiaryFoodSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardFoodDiary;

  @NonNull
  public final ImageView imgFoodDiary;

  @NonNull
  public final TextView txtFoodDiary;

  private ViewDiaryFoodSectionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardFoodDiary, @NonNull ImageView imgFoodDiary,
      @NonNull TextView txtFoodDiary) {
    this.rootView = rootView;
    this.cardFoodDiary = cardFoodDiary;
    this.imgFoodDiary = imgFoodDiary;
    this.txtFoodDiary = txtFoodDiary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryFoodSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root has no parent
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryFoodSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_food_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryFoodSectionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // findChildViewById searches below rootView and not rootView itself. The order is card, image,
    // text. For example, if only txtFoodDiary is missing, the first two lookups succeed and the
    // error names txtFoodDiary.
    missingId: {
      id = R.id.cardFoodDiary;
      CardView cardFoodDiary = ViewBindings.findChildViewById(rootView, id);
      if (cardFoodDiary == null) {
        break missingId;
      }

      id = R.id.imgFoodDiary;
      ImageView imgFoodDiary = ViewBindings.findChildViewById(rootView, id);
      if (imgFoodDiary == null) {
        break missingId;
      }

      id = R.id.txtFoodDiary;
      TextView txtFoodDiary = ViewBindings.findChildViewById(rootView, id);
      if (txtFoodDiary == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewDiaryFoodSectionBinding((FrameLayout) rootView, cardFoodDiary, imgFoodDiary,
          txtFoodDiary);
    }
    // id still holds the value set just before the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
