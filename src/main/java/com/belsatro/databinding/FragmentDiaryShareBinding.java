/*
 * Binds the diary share screen's layout to typed references for its share button, calendar, header
 * and an included legend section. inflate inflates the layout and delegates to bind, which finds
 * each child by ID in a fixed order and throws, naming the first one that is missing. The legend's
 * view is wrapped in its own CalendarDayLegendBinding, so callers reach the legend's children
 * through that nested binding.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentDiaryShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShareDiary;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ViewCommonHeader header;

  /**
   * Nested binding for the legend section, built in bind from the legendLayout view instead of
   * being held as a plain view.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  private FragmentDiaryShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShareDiary, @NonNull CalendarView calendarView,
      @NonNull ViewCommonHeader header, @NonNull CalendarDayLegendBinding legendLayout) {
    this.rootView = rootView;
    this.btnShareDiary = btnShareDiary;
    this.calendarView = calendarView;
    this.header = header;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; parent only supplies layout
    // parameters, and attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_diary_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryShareBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View; its typed children come from CalendarDayLegendBinding.bind on
      // the next step, which runs only after this null check passes.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      return new FragmentDiaryShareBinding((ConstraintLayout) rootView, btnShareDiary, calendarView,
          header, binding_legendLayout);
    }
    // Reached only by a break; id still holds the last ID tried, so the message names the first
    // missing view, for example header when the button and calendar were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
