/*
 * Binds the pollen-allergen selection bottom sheet to its list of allergen types and its title.
 * The inflate overloads share one path that ends in bind. bind fills the holder's final fields
 * only once every required view has been found under the root.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class BottomsheetPollenAllergenSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAllergenTypes;

  @NonNull
  public final TextView tvTitle;

  private BottomsheetPollenAllergenSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAllergenTypes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAllergenTypes = rvAllergenTypes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPollenAllergenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPollenAllergenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent; the optional addView then adds it as the last child of parent.
    View root = inflater.inflate(R.layout.bottomsheet_pollen_allergen_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPollenAllergenSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvAllergenTypes is checked first; if it is missing, tvTitle is never looked up and the
      // error names rvAllergenTypes.
      id = R.id.rvAllergenTypes;
      RecyclerView rvAllergenTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvAllergenTypes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The casts assume the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException.
      return new BottomsheetPollenAllergenSelectBinding((ConstraintLayout) rootView,
          rvAllergenTypes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
