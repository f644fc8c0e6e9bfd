/*
 * Inflates the fragment_anamnesis layout and keeps typed references to its ConstraintLayout root,
 * a save button, a ViewCommonHeader and a RecyclerView. Either inflate overload passes the
 * inflated view to bind. bind finds btnSave, header and rvAnamnesis in that order and builds the
 * object only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class FragmentAnamnesisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvAnamnesis;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private FragmentAnamnesisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ViewCommonHeader header,
      @NonNull RecyclerView rvAnamnesis) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.header = header;
    this.rvAnamnesis = rvAnamnesis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAnamnesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnamnesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout root; a non-null parent only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_anamnesis, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnamnesisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup; if btnSave and rvAnamnesis are both missing, the break at
    // btnSave means only btnSave is reported.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvAnamnesis;
      RecyclerView rvAnamnesis = ViewBindings.findChildViewById(rootView, id);
      if (rvAnamnesis == null) {
        break missingId;
      }

      return new FragmentAnamnesisBinding((ConstraintLayout) rootView, btnSave, header, rvAnamnesis);
    }
    // getResourceName maps the numeric ID of the failed lookup to its name, for example
    // com.belsatro:id/rvAnamnesis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
