/*
 * Looks up header and rvItems under a LinearLayout root and stores them in a binding; unlike the
 * multiple-choice sheet, there is no save button. inflate builds the view detached, attaches it on
 * request, then defers to bind. bind casts the root to LinearLayout, so a root of another type
 * throws ClassCastException.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

/**
 * View binding for bottomsheet_anamnesis_single_choice_list_dialog: header and choice list.
 */
public final class BottomsheetAnamnesisSingleChoiceListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Private; only bind calls it, with both children already found.
   */
  private BottomsheetAnamnesisSingleChoiceListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommonHeader header, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.header = header;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAnamnesisSingleChoiceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAnamnesisSingleChoiceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the inflater from attaching and returning
    // parent.
    View root = inflater.inflate(R.layout.bottomsheet_anamnesis_single_choice_list_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAnamnesisSingleChoiceListDialogBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    // header is checked before rvItems, so when both are missing header is the one named.
    missingId: {
      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new BottomsheetAnamnesisSingleChoiceListDialogBinding((LinearLayout) rootView, header,
          rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
