/*
 * Inflates the fragment_asit_day_selector_dialog layout and keeps typed references to its
 * ConstraintLayout root, a ViewCommonHeader and a ViewDiarySinglePickable named inputDay. Either
 * inflate overload leads to bind, which looks up header and then inputDay. bind returns a binding
 * only if both lookups succeed; otherwise it throws a NullPointerException naming the first ID not
 * found.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

public final class FragmentAsitDaySelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ViewDiarySinglePickable inputDay;

  /**
   * Private, so both children are known to be non-null whenever an instance exists.
   */
  private FragmentAsitDaySelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeader header, @NonNull ViewDiarySinglePickable inputDay) {
    this.rootView = rootView;
    this.header = header;
    this.inputDay = inputDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout for callers that need that type.
    return rootView;
  }

  @NonNull
  public static FragmentAsitDaySelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsitDaySelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the layout root rather than parent; parent, if any, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_asit_day_selector_dialog, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsitDaySelectorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // header is checked before inputDay, so if both are missing the exception names header.
    missingId: {
      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputDay;
      ViewDiarySinglePickable inputDay = ViewBindings.findChildViewById(rootView, id);
      if (inputDay == null) {
        break missingId;
      }

      return new FragmentAsitDaySelectorDialogBinding((ConstraintLayout) rootView, header,
          inputDay);
    }
    // Maps the failed ID to its name, such as com.belsatro:id/inputDay when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
