/*
 * Binds the cross-allergen selection bottom sheet to typed fields for its shared header view,
 * allergen list and description text. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the header, the list and the description in that order and stops at the
 * first one missing. The resulting holder keeps the root and the three views in final fields for
 * the life of the binding.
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
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class BottomsheetCrossAllergenSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvCrossAllergens;

  @NonNull
  public final TextView tvDescription;

  private BottomsheetCrossAllergenSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeader header, @NonNull RecyclerView rvCrossAllergens,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.header = header;
    this.rvCrossAllergens = rvCrossAllergens;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCrossAllergenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCrossAllergenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_cross_allergen_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCrossAllergenSelectBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the code below with id still set to that view; for example, a
    // layout without rvCrossAllergens reports that id and never looks for tvDescription.
    missingId: {
      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvCrossAllergens;
      RecyclerView rvCrossAllergens = ViewBindings.findChildViewById(rootView, id);
      if (rvCrossAllergens == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three children were found.
      return new BottomsheetCrossAllergenSelectBinding((ConstraintLayout) rootView, header,
          rvCrossAllergens, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
