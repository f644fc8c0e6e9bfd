/*
 * Gives typed access to the views of the pollen calendar fragment layout under its
 * ConstraintLayout root. The inflate overloads inflate the layout resource and pass the result to
 * bind. bind resolves six child views by ID in a fixed order and builds the binding only when
 * every one is found. The first ID that finds nothing has its resource name thrown in a
 * NullPointerException, so a layout edit that drops one of these views fails at bind time.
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

public final class FragmentPollenCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final RecyclerView rvPollenCalendar;

  @NonNull
  public final TextView tvAllergenSelector;

  @NonNull
  public final TextView tvCalendarEmpty;

  @NonNull
  public final TextView tvCitySelector;

  private FragmentPollenCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeader header, @NonNull View headerBackground,
      @NonNull RecyclerView rvPollenCalendar, @NonNull TextView tvAllergenSelector,
      @NonNull TextView tvCalendarEmpty, @NonNull TextView tvCitySelector) {
    this.rootView = rootView;
    this.header = header;
    this.headerBackground = headerBackground;
    this.rvPollenCalendar = rvPollenCalendar;
    this.tvAllergenSelector = tvAllergenSelector;
    this.tvCalendarEmpty = tvCalendarEmpty;
    this.tvCitySelector = tvCitySelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollenCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollenCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it; the manual addView below then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pollen_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollenCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // Lookups stop at the first miss: if rvPollenCalendar and tvCitySelector were both absent, id
    // still holds R.id.rvPollenCalendar when the break runs, so only that name is reported.
    missingId: {
      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.rvPollenCalendar;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // this assignment with ClassCastException rather than producing the missing-view message.
      RecyclerView rvPollenCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvPollenCalendar == null) {
        break missingId;
      }

      id = R.id.tvAllergenSelector;
      TextView tvAllergenSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergenSelector == null) {
        break missingId;
      }

      id = R.id.tvCalendarEmpty;
      TextView tvCalendarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarEmpty == null) {
        break missingId;
      }

      id = R.id.tvCitySelector;
      TextView tvCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySelector == null) {
        break missingId;
      }

      return new FragmentPollenCalendarBinding((ConstraintLayout) rootView, header, headerBackground,
          rvPollenCalendar, tvAllergenSelector, tvCalendarEmpty, tvCitySelector);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the entry name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
