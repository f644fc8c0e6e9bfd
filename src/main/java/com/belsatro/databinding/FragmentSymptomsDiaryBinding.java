/*
 * Binds a layout with a ConstraintLayout root to eight child views: a button, a CalendarView from
 * the com.kizitonwose.calendarview library, a LinearLayout, the app's header view, a RecyclerView,
 * a TextView and two plain views. The flow matches the other bindings. inflate creates the tree
 * and attaches it if asked. bind then resolves every id in order and either builds the object or
 * throws, naming the first missing view.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentSymptomsDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPhoto;

  /**
   * Only the reference is held here; configuring the calendar is up to the caller.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout emptyMessage;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvMonth;

  /**
   * Both month views are plain View fields, reachable only through View methods unless cast.
   */
  @NonNull
  public final View viewMonthBottom;

  @NonNull
  public final View viewMonthTop;

  private FragmentSymptomsDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPhoto, @NonNull CalendarView calendarView,
      @NonNull LinearLayout emptyMessage, @NonNull ViewCommonHeader header,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvMonth, @NonNull View viewMonthBottom,
      @NonNull View viewMonthTop) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.calendarView = calendarView;
    this.emptyMessage = emptyMessage;
    this.header = header;
    this.rvPhotos = rvPhotos;
    this.tvMonth = tvMonth;
    this.viewMonthBottom = viewMonthBottom;
    this.viewMonthTop = viewMonthTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomsDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomsDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_symptoms_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomsDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block past the return, so the throw runs only after a failed lookup.
    missingId: {
      // For example, if calendarView is missing, id holds R.id.calendarView when the break fires,
      // and rvPhotos and the later views are never searched.
      id = R.id.btnAddPhoto;
      AppCompatButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // A view of a different class under this id fails here with ClassCastException instead of
      // the missing-view message.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.viewMonthBottom;
      View viewMonthBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthBottom == null) {
        break missingId;
      }

      id = R.id.viewMonthTop;
      View viewMonthTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthTop == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here, even when all eight children were found.
      return new FragmentSymptomsDiaryBinding((ConstraintLayout) rootView, btnAddPhoto,
          calendarView, emptyMessage, header, rvPhotos, tvMonth, viewMonthBottom, viewMonthTop);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
