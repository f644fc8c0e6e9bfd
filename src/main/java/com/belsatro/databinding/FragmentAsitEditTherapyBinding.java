/*
 * Inflates the fragment_asit_edit_therapy layout and keeps typed references to its
 * ConstraintLayout root, a btnSaveTherapy button, a ViewCommonHeader and a RecyclerView. Both
 * inflate overloads funnel into bind, which is the only caller of the private constructor. bind
 * resolves btnSaveTherapy, header and rvEditTherapy in that order and stops at the first one that
 * is missing, throwing a NullPointerException that names its ID. A returned binding therefore
 * always has all three children set.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class FragmentAsitEditTherapyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and named after the R.id bind uses to find it.
   */
  @NonNull
  public final AppCompatButton btnSaveTherapy;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvEditTherapy;

  /**
   * Reached only from bind, after all three lookups have returned views.
   */
  private FragmentAsitEditTherapyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveTherapy, @NonNull ViewCommonHeader header,
      @NonNull RecyclerView rvEditTherapy) {
    this.rootView = rootView;
    this.btnSaveTherapy = btnSaveTherapy;
    this.header = header;
    this.rvEditTherapy = rvEditTherapy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsitEditTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsitEditTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root, not parent, and
    // bind can search beneath it.
    View root = inflater.inflate(R.layout.fragment_asit_edit_therapy, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails at this call, so attaching needs a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsitEditTherapyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view;
    // btnSaveTherapy is reported first if several are missing.
    missingId: {
      id = R.id.btnSaveTherapy;
      AppCompatButton btnSaveTherapy = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTherapy == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvEditTherapy;
      RecyclerView rvEditTherapy = ViewBindings.findChildViewById(rootView, id);
      if (rvEditTherapy == null) {
        break missingId;
      }

      return new FragmentAsitEditTherapyBinding((ConstraintLayout) rootView, btnSaveTherapy, header,
          rvEditTherapy);
    }
    // Resolves the id to its resource name for the message below, for example
    // "com.belsatro:id/rvEditTherapy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
