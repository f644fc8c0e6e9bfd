/*
 * Binds the plant-allergen selection bottom sheet to its list of plant allergens and its title.
 * Control runs from either inflate overload through bind, which resolves both views by id before
 * the holder is built, so a returned binding never holds a null view.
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

public final class BottomsheetPlantAllergenSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlantAllergens;

  @NonNull
  public final TextView tvTitle;

  private BottomsheetPlantAllergenSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlantAllergens, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPlantAllergens = rvPlantAllergens;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPlantAllergenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPlantAllergenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false unless parent is non-null, since attaching calls addView on
    // parent directly.
    View root = inflater.inflate(R.layout.bottomsheet_plant_allergen_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPlantAllergenSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has a single exit: any null lookup breaks out with id still holding the
    // unresolved id, and only a full set of views reaches the return.
    missingId: {
      id = R.id.rvPlantAllergens;
      RecyclerView rvPlantAllergens = ViewBindings.findChildViewById(rootView, id);
      if (rvPlantAllergens == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomsheetPlantAllergenSelectBinding((ConstraintLayout) rootView,
          rvPlantAllergens, tvTitle);
    }
    // A missing view raises NullPointerException instead of returning null, in line with the
    // @NonNull on this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
