/*
 * Inflates the fragment_asit_new_therapy layout and keeps typed references to its ConstraintLayout
 * root, a btnAddTherapy button, a ViewCommonHeader and a RecyclerView. Either inflate overload
 * passes the inflated view to bind. bind looks up the three children in order and builds the
 * object only when all are present. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing child.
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

public final class FragmentAsitNewTherapyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTherapy;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvTherapyInfo;

  /**
   * Private, so bind is the sole path to an instance and no field can hold null.
   */
  private FragmentAsitNewTherapyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddTherapy, @NonNull ViewCommonHeader header,
      @NonNull RecyclerView rvTherapyInfo) {
    this.rootView = rootView;
    this.btnAddTherapy = btnAddTherapy;
    this.header = header;
    this.rvTherapyInfo = rvTherapyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAsitNewTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsitNewTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root; a supplied parent still
    // determines its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_asit_new_therapy, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsitNewTherapyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and set id first, so with header and rvTherapyInfo both absent
    // the break at header reports header only.
    missingId: {
      id = R.id.btnAddTherapy;
      AppCompatButton btnAddTherapy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTherapy == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvTherapyInfo;
      RecyclerView rvTherapyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTherapyInfo == null) {
        break missingId;
      }

      return new FragmentAsitNewTherapyBinding((ConstraintLayout) rootView, btnAddTherapy, header,
          rvTherapyInfo);
    }
    // Converts the failed numeric ID into a name such as com.belsatro:id/rvTherapyInfo for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
