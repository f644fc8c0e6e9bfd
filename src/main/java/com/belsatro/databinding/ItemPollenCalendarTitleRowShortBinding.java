/*
 * Inflates the short title row of the pollen calendar, or binds a view that is already inflated,
 * and keeps the root plus seven required month header text views, with no title text. Both inflate
 * overloads run through bind, which checks the children in a fixed order and throws a
 * NullPointerException naming the first absent id, so no binding is built with a missing header.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance and all seven
 * headers are present in each one.
 */
public final class ItemPollenCalendarTitleRowShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself; bind fills it by casting the root, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout calendarTitle;

  @NonNull
  public final TextView tvApril;

  @NonNull
  public final TextView tvAugust;

  @NonNull
  public final TextView tvJuly;

  @NonNull
  public final TextView tvJune;

  @NonNull
  public final TextView tvMarch;

  @NonNull
  public final TextView tvMay;

  @NonNull
  public final TextView tvSeptember;

  private ItemPollenCalendarTitleRowShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarTitle, @NonNull TextView tvApril, @NonNull TextView tvAugust,
      @NonNull TextView tvJuly, @NonNull TextView tvJune, @NonNull TextView tvMarch,
      @NonNull TextView tvMay, @NonNull TextView tvSeptember) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.tvApril = tvApril;
    this.tvAugust = tvAugust;
    this.tvJuly = tvJuly;
    this.tvJune = tvJune;
    this.tvMarch = tvMarch;
    this.tvMay = tvMay;
    this.tvSeptember = tvSeptember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollenCalendarTitleRowShortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollenCalendarTitleRowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs the layout parameters here; attaching is left to the
    // check that follows.
    View root = inflater.inflate(R.layout.item_pollen_calendar_title_row_short, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so a parent is required
      // whenever attaching is asked for.
      parent.addView(root);
    }
    // Newly inflated rows pass through the same id checks as views handed to bind by a caller.
    return bind(root);
  }

  @NonNull
  public static ItemPollenCalendarTitleRowShortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The local name differs from the calendarTitle field, but it holds the same root view, cast
      // before any lookup, so a root of another type throws ClassCastException first.
      ConstraintLayout calendarTitleShort = (ConstraintLayout) rootView;

      // Lookups run April, August, July, June, March, May, September, so with several headers
      // absent the earliest in this list is the one reported.
      id = R.id.tvApril;
      TextView tvApril = ViewBindings.findChildViewById(rootView, id);
      if (tvApril == null) {
        break missingId;
      }

      id = R.id.tvAugust;
      TextView tvAugust = ViewBindings.findChildViewById(rootView, id);
      if (tvAugust == null) {
        break missingId;
      }

      id = R.id.tvJuly;
      TextView tvJuly = ViewBindings.findChildViewById(rootView, id);
      if (tvJuly == null) {
        break missingId;
      }

      id = R.id.tvJune;
      TextView tvJune = ViewBindings.findChildViewById(rootView, id);
      if (tvJune == null) {
        break missingId;
      }

      id = R.id.tvMarch;
      TextView tvMarch = ViewBindings.findChildViewById(rootView, id);
      if (tvMarch == null) {
        break missingId;
      }

      id = R.id.tvMay;
      TextView tvMay = ViewBindings.findChildViewById(rootView, id);
      if (tvMay == null) {
        break missingId;
      }

      id = R.id.tvSeptember;
      TextView tvSeptember = ViewBindings.findChildViewById(rootView, id);
      if (tvSeptember == null) {
        break missingId;
      }

      // Only reachable after all seven lookups found their views; each break jumps past this
      // return to the error path.
      return new ItemPollenCalendarTitleRowShortBinding((ConstraintLayout) rootView,
          calendarTitleShort, tvApril, tvAugust, tvJuly, tvJune, tvMarch, tvMay, tvSeptember);
    }
    // For example, a missing September header gives "com.belsatro:id/tvSeptember".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
