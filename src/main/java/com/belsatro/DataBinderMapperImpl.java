/*
 * Turns the root view of an inflated layout into its typed binding object, and answers the reverse
 * questions of which layout a tag names and which name a variable id has. Each of the seventeen
 * layouts gets a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches
 * on that number and checks the root view's tag before it builds the matching binding class.
 * getLayoutId goes the other way, from tag string to layout resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are static,
 * filled once when their class is first initialized, and only read afterwards.
 */
package com.belsatro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsatro.databinding.ActivityNotificationBindingImpl;
import com.belsatro.databinding.BottomsheetTakingPillsDosageBindingImpl;
import com.belsatro.databinding.BottomsheetTakingPillsDurationBindingImpl;
import com.belsatro.databinding.BottomsheetTakingPillsFeaturesBindingImpl;
import com.belsatro.databinding.DayPillsViewBindingImpl;
import com.belsatro.databinding.FragmentNewCourseBindingImpl;
import com.belsatro.databinding.FragmentTakingPillSchemeBindingImpl;
import com.belsatro.databinding.FragmentTakingPillsBindingImpl;
import com.belsatro.databinding.ItemEmptyBindingImpl;
import com.belsatro.databinding.ItemFilterSubBindingImpl;
import com.belsatro.databinding.ItemPillsNotificationBindingImpl;
import com.belsatro.databinding.ItemPollenCalendarRowBindingImpl;
import com.belsatro.databinding.ItemPollenCalendarRowShortBindingImpl;
import com.belsatro.databinding.ItemTakingPillsSchemeDaysBindingImpl;
import com.belsatro.databinding.ItemTakingPillsSchemeIntervalBindingImpl;
import com.belsatro.databinding.ItemTimeBindingImpl;
import com.belsatro.databinding.MonthWeeksViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, so 0 can mean the layout is not one of these; 0 is what
   * SparseIntArray.get returns for a missing key.
   */
  private static final int LAYOUT_ACTIVITYNOTIFICATION = 1;

  private static final int LAYOUT_BOTTOMSHEETTAKINGPILLSDOSAGE = 2;

  private static final int LAYOUT_BOTTOMSHEETTAKINGPILLSDURATION = 3;

  private static final int LAYOUT_BOTTOMSHEETTAKINGPILLSFEATURES = 4;

  private static final int LAYOUT_DAYPILLSVIEW = 5;

  private static final int LAYOUT_FRAGMENTNEWCOURSE = 6;

  private static final int LAYOUT_FRAGMENTTAKINGPILLSCHEME = 7;

  private static final int LAYOUT_FRAGMENTTAKINGPILLS = 8;

  private static final int LAYOUT_ITEMEMPTY = 9;

  private static final int LAYOUT_ITEMFILTERSUB = 10;

  private static final int LAYOUT_ITEMPILLSNOTIFICATION = 11;

  private static final int LAYOUT_ITEMPOLLENCALENDARROW = 12;

  private static final int LAYOUT_ITEMPOLLENCALENDARROWSHORT = 13;

  private static final int LAYOUT_ITEMTAKINGPILLSSCHEMEDAYS = 14;

  private static final int LAYOUT_ITEMTAKINGPILLSSCHEMEINTERVAL = 15;

  private static final int LAYOUT_ITEMTIME = 16;

  private static final int LAYOUT_MONTHWEEKSVIEW = 17;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants; the initial capacity of 17
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Every layout handled in the switch below must be put here; a layout left out of this table
    // never reaches its case and yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_taking_pills_dosage, LAYOUT_BOTTOMSHEETTAKINGPILLSDOSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_taking_pills_duration, LAYOUT_BOTTOMSHEETTAKINGPILLSDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_taking_pills_features, LAYOUT_BOTTOMSHEETTAKINGPILLSFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_pills_view, LAYOUT_DAYPILLSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_course, LAYOUT_FRAGMENTNEWCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taking_pill_scheme, LAYOUT_FRAGMENTTAKINGPILLSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taking_pills, LAYOUT_FRAGMENTTAKINGPILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_sub, LAYOUT_ITEMFILTERSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pills_notification, LAYOUT_ITEMPILLSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pollen_calendar_row, LAYOUT_ITEMPOLLENCALENDARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pollen_calendar_row_short, LAYOUT_ITEMPOLLENCALENDARROWSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taking_pills_scheme_days, LAYOUT_ITEMTAKINGPILLSSCHEMEDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taking_pills_scheme_interval, LAYOUT_ITEMTAKINGPILLSSCHEMEINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time, LAYOUT_ITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.month_weeks_view, LAYOUT_MONTHWEEKSVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, so the check below sends any other layout straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view with no tag throws instead of returning null, so an
      // untagged view is treated as an error and not as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string that InnerLayoutIdLookup maps to the same
      // layout. For example, layoutId R.layout.item_time gives 16, and the tag
      // "layout/item_time_0" builds ItemTimeBindingImpl. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // takes the throw path instead of causing a ClassCastException.
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTAKINGPILLSDOSAGE: {
          if ("layout/bottomsheet_taking_pills_dosage_0".equals(tag)) {
            return new BottomsheetTakingPillsDosageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_taking_pills_dosage is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTAKINGPILLSDURATION: {
          if ("layout/bottomsheet_taking_pills_duration_0".equals(tag)) {
            return new BottomsheetTakingPillsDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_taking_pills_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTAKINGPILLSFEATURES: {
          if ("layout/bottomsheet_taking_pills_features_0".equals(tag)) {
            return new BottomsheetTakingPillsFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_taking_pills_features is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYPILLSVIEW: {
          if ("layout/day_pills_view_0".equals(tag)) {
            return new DayPillsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_pills_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCOURSE: {
          if ("layout/fragment_new_course_0".equals(tag)) {
            return new FragmentNewCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKINGPILLSCHEME: {
          if ("layout/fragment_taking_pill_scheme_0".equals(tag)) {
            return new FragmentTakingPillSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taking_pill_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKINGPILLS: {
          if ("layout/fragment_taking_pills_0".equals(tag)) {
            return new FragmentTakingPillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taking_pills is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSUB: {
          if ("layout/item_filter_sub_0".equals(tag)) {
            return new ItemFilterSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPILLSNOTIFICATION: {
          if ("layout/item_pills_notification_0".equals(tag)) {
            return new ItemPillsNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pills_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLLENCALENDARROW: {
          if ("layout/item_pollen_calendar_row_0".equals(tag)) {
            return new ItemPollenCalendarRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pollen_calendar_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLLENCALENDARROWSHORT: {
          if ("layout/item_pollen_calendar_row_short_0".equals(tag)) {
            return new ItemPollenCalendarRowShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pollen_calendar_row_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKINGPILLSSCHEMEDAYS: {
          if ("layout/item_taking_pills_scheme_days_0".equals(tag)) {
            return new ItemTakingPillsSchemeDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_taking_pills_scheme_days is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKINGPILLSSCHEMEINTERVAL: {
          if ("layout/item_taking_pills_scheme_interval_0".equals(tag)) {
            return new ItemTakingPillsSchemeIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_taking_pills_scheme_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_MONTHWEEKSVIEW: {
          if ("layout/month_weeks_view_0".equals(tag)) {
            return new MonthWeeksViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for month_weeks_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked. None of the seventeen layouts has
    // a case here, so after the check the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0, the same value used below for a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // Using InnerLayoutIdLookup here runs its static initializer on the first call, so the map is
    // built only when a tag is first looked up. The Integer is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id; only id 0 maps to a name, "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added. Each call returns a new list holding the base
    // adapters mapper, so that mapper is consulted alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names; its one entry mirrors BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout resource ids. Its keys must match the literals compared in
   * getDataBinder exactly, or getLayoutId returns 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is the layout name with a "layout/" prefix and a "_0" suffix, the same form
      // getDataBinder checks against.
      sKeys.put("layout/activity_notification_0", com.belsatro.R.layout.activity_notification);
      sKeys.put("layout/bottomsheet_taking_pills_dosage_0", com.belsatro.R.layout.bottomsheet_taking_pills_dosage);
      sKeys.put("layout/bottomsheet_taking_pills_duration_0", com.belsatro.R.layout.bottomsheet_taking_pills_duration);
      sKeys.put("layout/bottomsheet_taking_pills_features_0", com.belsatro.R.layout.bottomsheet_taking_pills_features);
      sKeys.put("layout/day_pills_view_0", com.belsatro.R.layout.day_pills_view);
      sKeys.put("layout/fragment_new_course_0", com.belsatro.R.layout.fragment_new_course);
      sKeys.put("layout/fragment_taking_pill_scheme_0", com.belsatro.R.layout.fragment_taking_pill_scheme);
      sKeys.put("layout/fragment_taking_pills_0", com.belsatro.R.layout.fragment_taking_pills);
      sKeys.put("layout/item_empty_0", com.belsatro.R.layout.item_empty);
      sKeys.put("layout/item_filter_sub_0", com.belsatro.R.layout.item_filter_sub);
      sKeys.put("layout/item_pills_notification_0", com.belsatro.R.layout.item_pills_notification);
      sKeys.put("layout/item_pollen_calendar_row_0", com.belsatro.R.layout.item_pollen_calendar_row);
      sKeys.put("layout/item_pollen_calendar_row_short_0", com.belsatro.R.layout.item_pollen_calendar_row_short);
      sKeys.put("layout/item_taking_pills_scheme_days_0", com.belsatro.R.layout.item_taking_pills_scheme_days);
      sKeys.put("layout/item_taking_pills_scheme_interval_0", com.belsatro.R.layout.item_taking_pills_scheme_interval);
      sKeys.put("layout/item_time_0", com.belsatro.R.layout.item_time);
      sKeys.put("layout/month_weeks_view_0", com.belsatro.R.layout.month_weeks_view);
    }
  }
}
