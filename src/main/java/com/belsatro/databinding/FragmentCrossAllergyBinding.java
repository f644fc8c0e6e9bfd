/*
 * Binds the fragment_cross_allergy layout, holding fourteen views under a ConstraintLayout root: a
 * nested ConstraintLayout, a CardView, a LinearLayout, the common header, two RecyclerViews and
 * eight TextViews. Both inflate overloads delegate to bind, which checks the children one by one
 * and only then calls the private constructor, so no partly filled binding can exist. The fields
 * are final and public, so callers read views straight from them, and the binding keeps no other
 * state.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class FragmentCrossAllergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters, assignments and bind steps all follow the same order of IDs.
   * Because eight parameters share the TextView type, a view inserted at the wrong position still
   * compiles but lands in the wrong field.
   */
  @NonNull
  public final ConstraintLayout crossAllergens;

  @NonNull
  public final CardView cvAllergenSelector;

  @NonNull
  public final LinearLayout emptyMessage;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAllAllergens;

  @NonNull
  public final TextView tvDrugsDetails;

  @NonNull
  public final TextView tvDrugsList;

  @NonNull
  public final TextView tvDrugsTitle;

  @NonNull
  public final TextView tvProductList;

  @NonNull
  public final TextView tvProductsDetails;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvSelectedAllergen;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * all fourteen views.
   */
  private FragmentCrossAllergyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crossAllergens, @NonNull CardView cvAllergenSelector,
      @NonNull LinearLayout emptyMessage, @NonNull ViewCommonHeader header,
      @NonNull RecyclerView rvDrugs, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvAllAllergens, @NonNull TextView tvDrugsDetails,
      @NonNull TextView tvDrugsList, @NonNull TextView tvDrugsTitle,
      @NonNull TextView tvProductList, @NonNull TextView tvProductsDetails,
      @NonNull TextView tvProductsTitle, @NonNull TextView tvSelectedAllergen) {
    this.rootView = rootView;
    this.crossAllergens = crossAllergens;
    this.cvAllergenSelector = cvAllergenSelector;
    this.emptyMessage = emptyMessage;
    this.header = header;
    this.rvDrugs = rvDrugs;
    this.rvProducts = rvProducts;
    this.tvAllAllergens = tvAllAllergens;
    this.tvDrugsDetails = tvDrugsDetails;
    this.tvDrugsList = tvDrugsList;
    this.tvDrugsTitle = tvDrugsTitle;
    this.tvProductList = tvProductList;
    this.tvProductsDetails = tvProductsDetails;
    this.tvProductsTitle = tvProductsTitle;
    this.tvSelectedAllergen = tvSelectedAllergen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the outer ConstraintLayout, not crossAllergens; crossAllergens is a separate
    // nested layout that bind finds by ID among the descendants.
    return rootView;
  }

  @NonNull
  public static FragmentCrossAllergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrossAllergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root itself, which bind
    // casts to ConstraintLayout; attaching here instead would return the parent.
    View root = inflater.inflate(R.layout.fragment_cross_allergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrossAllergyBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // With fourteen sequential checks, the reported ID is the first missing one in this order. If
    // rvDrugs and tvSelectedAllergen are both absent, the block breaks at rvDrugs, the fifth
    // check, and tvSelectedAllergen is never looked up.
    missingId: {
      id = R.id.crossAllergens;
      ConstraintLayout crossAllergens = ViewBindings.findChildViewById(rootView, id);
      if (crossAllergens == null) {
        break missingId;
      }

      id = R.id.cvAllergenSelector;
      CardView cvAllergenSelector = ViewBindings.findChildViewById(rootView, id);
      if (cvAllergenSelector == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvDrugs;
      // The two RecyclerView checks only confirm that the views are present; bind attaches no
      // adapter or layout manager to them.
      RecyclerView rvDrugs = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugs == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvAllAllergens;
      TextView tvAllAllergens = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAllergens == null) {
        break missingId;
      }

      id = R.id.tvDrugsDetails;
      TextView tvDrugsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugsDetails == null) {
        break missingId;
      }

      id = R.id.tvDrugsList;
      TextView tvDrugsList = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugsList == null) {
        break missingId;
      }

      id = R.id.tvDrugsTitle;
      TextView tvDrugsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugsTitle == null) {
        break missingId;
      }

      id = R.id.tvProductList;
      TextView tvProductList = ViewBindings.findChildViewById(rootView, id);
      if (tvProductList == null) {
        break missingId;
      }

      id = R.id.tvProductsDetails;
      TextView tvProductsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsDetails == null) {
        break missingId;
      }

      id = R.id.tvProductsTitle;
      TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedAllergen;
      TextView tvSelectedAllergen = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAllergen == null) {
        break missingId;
      }

      // The first argument is the root cast to ConstraintLayout; a different root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentCrossAllergyBinding((ConstraintLayout) rootView, crossAllergens,
          cvAllergenSelector, emptyMessage, header, rvDrugs, rvProducts, tvAllAllergens,
          tvDrugsDetails, tvDrugsList, tvDrugsTitle, tvProductList, tvProductsDetails,
          tvProductsTitle, tvSelectedAllergen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException whose message carries the resolved
    // resource name, so a crash log shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
