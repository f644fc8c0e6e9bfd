/*
 * Inflates the fragment_asit layout and keeps typed references to its ConstraintLayout root, an
 * add-therapy button, a LinearLayout named emptyMessage and a RecyclerView. Both inflate overloads
 * hand the inflated view to bind. bind resolves the three children in a fixed order and calls the
 * private constructor only if all of them are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first child it could not find.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class FragmentAsitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTherapy;

  /**
   * emptyMessage is bound as a LinearLayout, so its layout element must be a LinearLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout emptyMessage;

  @NonNull
  public final RecyclerView rvTherapy;

  /**
   * Only bind calls this constructor, once every lookup has returned a view.
   */
  private FragmentAsitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddTherapy, @NonNull LinearLayout emptyMessage,
      @NonNull RecyclerView rvTherapy) {
    this.rootView = rootView;
    this.btnAddTherapy = btnAddTherapy;
    this.emptyMessage = emptyMessage;
    this.rvTherapy = rvTherapy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes produce no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while a given
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_asit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID first, so the break leaves id holding the missing one; with
    // emptyMessage and rvTherapy both absent, emptyMessage is reported because it comes first.
    missingId: {
      id = R.id.btnAddTherapy;
      AppCompatButton btnAddTherapy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTherapy == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.rvTherapy;
      RecyclerView rvTherapy = ViewBindings.findChildViewById(rootView, id);
      if (rvTherapy == null) {
        break missingId;
      }

      return new FragmentAsitBinding((ConstraintLayout) rootView, btnAddTherapy, emptyMessage,
          rvTherapy);
    }
    // Produces a readable name such as com.belsatro:id/emptyMessage for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
