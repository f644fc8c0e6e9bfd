/*
 * Binds the medication screen's layout to typed references for a ViewPager2, a header view, a
 * LinearLayout and a TabLayout. inflate inflates the layout and hands the root to bind, which
 * resolves the four IDs in a fixed order and throws, naming the first one that found no view. No
 * pager adapter or tab linking is set up here; callers do that with the exposed fields.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 fragmentsPager;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 fragmentsPager, @NonNull ViewCommonHeader header,
      @NonNull LinearLayout headerLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentsPager = fragmentsPager;
    this.header = header;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than parent; the
    // addView below attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks past the return with id still set to the ID that was not found, so
    // with fragmentsPager present but header absent the error names header.
    missingId: {
      id = R.id.fragmentsPager;
      ViewPager2 fragmentsPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsPager == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentMedicationBinding((ConstraintLayout) rootView, fragmentsPager, header,
          headerLayout, tabLayout);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
