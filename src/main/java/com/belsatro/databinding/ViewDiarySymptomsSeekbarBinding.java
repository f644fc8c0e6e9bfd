/*
 * Binds the symptom severity layout, which holds a seek bar and four divider views inside a
 * ConstraintLayout root. inflate creates the tree from the layout resource and hands it to bind.
 * bind looks up all five children in declaration order and returns a binding with every field set.
 * Otherwise it throws an exception naming the first child it could not find. Each instance only
 * holds references, so callers read and change the views directly through the fields.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ViewDiarySymptomsSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four dividers are typed as plain View, so any widget class with a matching id satisfies
   * these lookups.
   */
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final AppCompatSeekBar severitySeekbar;

  private ViewDiarySymptomsSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerEnd, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull View dividerStart, @NonNull AppCompatSeekBar severitySeekbar) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerStart = dividerStart;
    this.severitySeekbar = severitySeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiarySymptomsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiarySymptomsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView runs on the
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_diary_symptoms_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiarySymptomsSeekbarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Order is dividerEnd, dividerLeft, dividerRight, dividerStart, severitySeekbar. If only the
    // seek bar is missing, all four divider lookups succeed, id ends as severitySeekbar, and the
    // message names it.
    missingId: {
      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.dividerStart;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.severitySeekbar;
      // The generic lookup is cast to AppCompatSeekBar at this assignment. A view of another class
      // carrying this id throws ClassCastException here rather than yielding null.
      AppCompatSeekBar severitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (severitySeekbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewDiarySymptomsSeekbarBinding((ConstraintLayout) rootView, dividerEnd,
          dividerLeft, dividerRight, dividerStart, severitySeekbar);
    }
    // id holds the value of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
