/*
 * Connects the inflated diary calendar screen layout to typed references for its share button,
 * calendar, four ViewDiaryFood sections, header, scroll container, month label and two plain
 * views. Callers get an instance from inflate, which inflates the layout and then delegates to
 * bind, or from bind on a root they already inflated. bind looks up all eleven children by ID and
 * succeeds only when every one is found and the root is a ConstraintLayout; otherwise it throws.
 * All references are final, so one binding stays tied to one view tree.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiaryFood;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentDiaryRootCalendarBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShareDiary;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ViewDiaryFood diaryBreakfast;

  @NonNull
  public final ViewDiaryFood diaryDinner;

  @NonNull
  public final ViewDiaryFood diaryLunch;

  @NonNull
  public final ViewDiaryFood diarySnaks;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final View viewMonthBottom;

  @NonNull
  public final View viewMonthTop;

  private FragmentDiaryRootCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShareDiary, @NonNull CalendarView calendarView,
      @NonNull ViewDiaryFood diaryBreakfast, @NonNull ViewDiaryFood diaryDinner,
      @NonNull ViewDiaryFood diaryLunch, @NonNull ViewDiaryFood diarySnaks,
      @NonNull ViewCommonHeader header, @NonNull ScrollView scrollView, @NonNull TextView tvMonth,
      @NonNull View viewMonthBottom, @NonNull View viewMonthTop) {
    this.rootView = rootView;
    this.btnShareDiary = btnShareDiary;
    this.calendarView = calendarView;
    this.diaryBreakfast = diaryBreakfast;
    this.diaryDinner = diaryDinner;
    this.diaryLunch = diaryLunch;
    this.diarySnaks = diarySnaks;
    this.header = header;
    this.scrollView = scrollView;
    this.tvMonth = tvMonth;
    this.viewMonthBottom = viewMonthBottom;
    this.viewMonthTop = viewMonthTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container: the root is inflated detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentDiaryRootCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryRootCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // and parent only supplies layout parameters; attaching happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_diary_root_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryRootCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id keeps the ID
    // tried last, so the error names the first missing view in this order. For example, if
    // btnShareDiary is found but calendarView is absent, id is R.id.calendarView when the break
    // happens, and that is reported even if later views are missing too.
    missingId: {
      id = R.id.btnShareDiary;
      AppCompatButton btnShareDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDiary == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.diaryBreakfast;
      ViewDiaryFood diaryBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (diaryBreakfast == null) {
        break missingId;
      }

      id = R.id.diaryDinner;
      ViewDiaryFood diaryDinner = ViewBindings.findChildViewById(rootView, id);
      if (diaryDinner == null) {
        break missingId;
      }

      id = R.id.diaryLunch;
      ViewDiaryFood diaryLunch = ViewBindings.findChildViewById(rootView, id);
      if (diaryLunch == null) {
        break missingId;
      }

      id = R.id.diarySnaks;
      ViewDiaryFood diarySnaks = ViewBindings.findChildViewById(rootView, id);
      if (diarySnaks == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout,
      // even if all eleven children were found.
      return new FragmentDiaryRootCalendarBinding((ConstraintLayout) rootView, btnShareDiary,
          calendarView, diaryBreakfast, diaryDinner, diaryLunch, diarySnaks, header, scrollView,
          tvMonth, viewMonthBottom, viewMonthTop);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the error reads by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
