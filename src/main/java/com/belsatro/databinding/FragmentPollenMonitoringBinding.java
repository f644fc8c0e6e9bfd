/*
 * Gives typed access to the pollen monitoring fragment layout, whose ConstraintLayout root holds
 * indicator views, two RecyclerViews, many text views and two included rows exposed as nested
 * bindings. Inflation always ends in bind. bind resolves each child by ID in a fixed order, wraps
 * the two included rows in their own binding types, and takes the root itself as the container
 * field. The immutable binding is built only when every lookup succeeds. Otherwise the first miss
 * is reported by resource name in a NullPointerException.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

import eightbitlab.com.blurview.BlurView;

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

public final class FragmentPollenMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included title row as its own binding rather than a raw view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ItemPollenCalendarTitleRowShortBinding calendarTitle;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ImageView ivAllergenType;

  /**
   * Same nested arrangement as calendarTitle, for the pollenData include.
   */
  @NonNull
  public final ItemPollenCalendarRowShortBinding pollenData;

  @NonNull
  public final View pollenLevelColorIndicator;

  @NonNull
  public final SemiCircleArcProgressBar pollenLevelProgressIndicator;

  @NonNull
  public final BlurView pollenLevelTextIndicator;

  @NonNull
  public final View pollenLevelTextIndicatorCenter;

  /**
   * Refers to the same object as rootView: bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout pollenMonitoringContainer;

  @NonNull
  public final View progressButtonBuffer;

  @NonNull
  public final RecyclerView rvDateSelector;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final TextView tvAllergenSelector;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final TextView tvCitySelector;

  @NonNull
  public final TextView tvNoPollenData;

  @NonNull
  public final TextView tvOpenCalendar;

  @NonNull
  public final TextView tvPollenLevel;

  @NonNull
  public final TextView tvPollenLevelTitle;

  @NonNull
  public final TextView tvSourceCompanyLevel;

  @NonNull
  public final TextView tvSourceCompanyName;

  @NonNull
  public final TextView tvSourcesTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentPollenMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPollenCalendarTitleRowShortBinding calendarTitle,
      @NonNull ViewCommonHeader header, @NonNull ImageView ivAllergenType,
      @NonNull ItemPollenCalendarRowShortBinding pollenData,
      @NonNull View pollenLevelColorIndicator,
      @NonNull SemiCircleArcProgressBar pollenLevelProgressIndicator,
      @NonNull BlurView pollenLevelTextIndicator, @NonNull View pollenLevelTextIndicatorCenter,
      @NonNull ConstraintLayout pollenMonitoringContainer, @NonNull View progressButtonBuffer,
      @NonNull RecyclerView rvDateSelector, @NonNull RecyclerView rvSources,
      @NonNull TextView tvAllergenSelector, @NonNull TextView tvCalendarTitle,
      @NonNull TextView tvCitySelector, @NonNull TextView tvNoPollenData,
      @NonNull TextView tvOpenCalendar, @NonNull TextView tvPollenLevel,
      @NonNull TextView tvPollenLevelTitle, @NonNull TextView tvSourceCompanyLevel,
      @NonNull TextView tvSourceCompanyName, @NonNull TextView tvSourcesTitle) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.header = header;
    this.ivAllergenType = ivAllergenType;
    this.pollenData = pollenData;
    this.pollenLevelColorIndicator = pollenLevelColorIndicator;
    this.pollenLevelProgressIndicator = pollenLevelProgressIndicator;
    this.pollenLevelTextIndicator = pollenLevelTextIndicator;
    this.pollenLevelTextIndicatorCenter = pollenLevelTextIndicatorCenter;
    this.pollenMonitoringContainer = pollenMonitoringContainer;
    this.progressButtonBuffer = progressButtonBuffer;
    this.rvDateSelector = rvDateSelector;
    this.rvSources = rvSources;
    this.tvAllergenSelector = tvAllergenSelector;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvCitySelector = tvCitySelector;
    this.tvNoPollenData = tvNoPollenData;
    this.tvOpenCalendar = tvOpenCalendar;
    this.tvPollenLevel = tvPollenLevel;
    this.tvPollenLevelTitle = tvPollenLevelTitle;
    this.tvSourceCompanyLevel = tvSourceCompanyLevel;
    this.tvSourceCompanyName = tvSourceCompanyName;
    this.tvSourcesTitle = tvSourcesTitle;
  }

  /**
   * Returns the root stored at construction; the same instance is also exposed as
   * pollenMonitoringContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollenMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollenMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the layout root itself; attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pollen_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollenMonitoringBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // Every branch either returns from inside this block or leaves it by break with id set to the
    // ID just searched, so the code after the block runs only for a missing view. Lookups follow
    // field order, so with ivAllergenType and tvSourcesTitle both absent, the error names
    // ivAllergenType.
    missingId: {
      id = R.id.calendarTitle;
      // Looked up as a plain View because the include is wrapped in its own binding on the next
      // line.
      View calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws comes before
      // later IDs here are checked.
      ItemPollenCalendarTitleRowShortBinding binding_calendarTitle = ItemPollenCalendarTitleRowShortBinding.bind(calendarTitle);

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivAllergenType;
      ImageView ivAllergenType = ViewBindings.findChildViewById(rootView, id);
      if (ivAllergenType == null) {
        break missingId;
      }

      id = R.id.pollenData;
      View pollenData = ViewBindings.findChildViewById(rootView, id);
      if (pollenData == null) {
        break missingId;
      }
      // Wrapped the same way as calendarTitle, so the field exposes the nested binding rather than
      // the raw view.
      ItemPollenCalendarRowShortBinding binding_pollenData = ItemPollenCalendarRowShortBinding.bind(pollenData);

      id = R.id.pollenLevelColorIndicator;
      View pollenLevelColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollenLevelColorIndicator == null) {
        break missingId;
      }

      id = R.id.pollenLevelProgressIndicator;
      // findChildViewById is generic; a view under this ID of another class throws
      // ClassCastException at this assignment instead of reaching the missing-view message.
      SemiCircleArcProgressBar pollenLevelProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollenLevelProgressIndicator == null) {
        break missingId;
      }

      id = R.id.pollenLevelTextIndicator;
      BlurView pollenLevelTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollenLevelTextIndicator == null) {
        break missingId;
      }

      id = R.id.pollenLevelTextIndicatorCenter;
      View pollenLevelTextIndicatorCenter = ViewBindings.findChildViewById(rootView, id);
      if (pollenLevelTextIndicatorCenter == null) {
        break missingId;
      }

      // There is no lookup and no change to id: the root is taken as the container, so this field
      // can never be the one reported missing. A root that is not a ConstraintLayout throws
      // ClassCastException here before the later lookups run.
      ConstraintLayout pollenMonitoringContainer = (ConstraintLayout) rootView;

      id = R.id.progressButtonBuffer;
      View progressButtonBuffer = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonBuffer == null) {
        break missingId;
      }

      id = R.id.rvDateSelector;
      RecyclerView rvDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelector == null) {
        break missingId;
      }

      id = R.id.rvSources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.tvAllergenSelector;
      TextView tvAllergenSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergenSelector == null) {
        break missingId;
      }

      id = R.id.tvCalendarTitle;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tvCitySelector;
      TextView tvCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySelector == null) {
        break missingId;
      }

      id = R.id.tvNoPollenData;
      TextView tvNoPollenData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPollenData == null) {
        break missingId;
      }

      id = R.id.tvOpenCalendar;
      TextView tvOpenCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCalendar == null) {
        break missingId;
      }

      id = R.id.tvPollenLevel;
      TextView tvPollenLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPollenLevel == null) {
        break missingId;
      }

      id = R.id.tvPollenLevelTitle;
      TextView tvPollenLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollenLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvSourceCompanyLevel;
      TextView tvSourceCompanyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceCompanyLevel == null) {
        break missingId;
      }

      id = R.id.tvSourceCompanyName;
      TextView tvSourceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceCompanyName == null) {
        break missingId;
      }

      id = R.id.tvSourcesTitle;
      TextView tvSourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcesTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as pollenMonitoringContainer.
      return new FragmentPollenMonitoringBinding((ConstraintLayout) rootView, binding_calendarTitle,
          header, ivAllergenType, binding_pollenData, pollenLevelColorIndicator,
          pollenLevelProgressIndicator, pollenLevelTextIndicator, pollenLevelTextIndicatorCenter,
          pollenMonitoringContainer, progressButtonBuffer, rvDateSelector, rvSources,
          tvAllergenSelector, tvCalendarTitle, tvCitySelector, tvNoPollenData, tvOpenCalendar,
          tvPollenLevel, tvPollenLevelTitle, tvSourceCompanyLevel, tvSourceCompanyName,
          tvSourcesTitle);
    }
    // id is always assigned before any break, so it names the view that was not found;
    // getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
