/*
 * Inflates the title row of the pollen calendar, or binds a view that is already inflated, and
 * holds the root together with eight required text views: seven month headers and a title. Both
 * inflate overloads lead to bind, which looks up each child by id in a fixed order, stops at the
 * first one it cannot find and throws with that view's resource name. A binding exists only once
 * every child has been found.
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
 * Final and created only through its private constructor, so every instance has passed the lookups
 * in bind.
 */
public final class ItemPollenCalendarTitleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, because bind casts the root view itself into this
   * field.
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

  @NonNull
  public final TextView tvTitle;

  private ItemPollenCalendarTitleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarTitle, @NonNull TextView tvApril, @NonNull TextView tvAugust,
      @NonNull TextView tvJuly, @NonNull TextView tvJune, @NonNull TextView tvMarch,
      @NonNull TextView tvMay, @NonNull TextView tvSeptember, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.tvApril = tvApril;
    this.tvAugust = tvAugust;
    this.tvJuly = tvJuly;
    this.tvJune = tvJune;
    this.tvMarch = tvMarch;
    this.tvMay = tvMay;
    this.tvSeptember = tvSeptember;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollenCalendarTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the row carries no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollenCalendarTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent shape the layout parameters while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_pollen_calendar_title_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // Inflation and binding share one path, so a freshly inflated row goes through the same checks
    // as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ItemPollenCalendarTitleRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException rather than the missing view message.
      ConstraintLayout calendarTitle = (ConstraintLayout) rootView;

      // The order of these lookups decides which id is reported; if both tvApril and tvTitle are
      // absent, only tvApril is named.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; any break skips this return and falls
      // through to the error below.
      return new ItemPollenCalendarTitleRowBinding((ConstraintLayout) rootView, calendarTitle,
          tvApril, tvAugust, tvJuly, tvJune, tvMarch, tvMay, tvSeptember, tvTitle);
    }
    // The name takes the package:type/entry form, for example "com.belsatro:id/tvTitle" when the
    // title text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
