/*
 * Declares the typed view fields for the new-course screen's data-binding layout, with one header,
 * one save button and seven ViewDiarySinglePickable views, along with the static factories that
 * create the binding. The class is abstract: inflate and bind go through ViewDataBinding, which
 * creates the concrete binding for this layout and passes the found views into the protected
 * constructor. Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and
 * calls the deprecated form that takes an explicit component.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

public abstract class FragmentNewCourseBinding extends ViewDataBinding {
  @NonNull
  public final ViewDiarySinglePickable btnDosage;

  @NonNull
  public final ViewDiarySinglePickable btnDuration;

  @NonNull
  public final ViewDiarySinglePickable btnFeatures;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ViewDiarySinglePickable btnScheme;

  @NonNull
  public final ViewDiarySinglePickable btnStartTime;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ViewDiarySinglePickable tilNotes;

  @NonNull
  public final ViewDiarySinglePickable tilTitle;

  /**
   * _localFieldCount sizes the binding's tracking of observable fields; the subclass below passes
   * 0, and the views are stored exactly as the subclass supplies them.
   */
  protected FragmentNewCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDiarySinglePickable btnDosage, ViewDiarySinglePickable btnDuration,
      ViewDiarySinglePickable btnFeatures, AppCompatButton btnSave,
      ViewDiarySinglePickable btnScheme, ViewDiarySinglePickable btnStartTime,
      ViewCommonHeader header, ViewDiarySinglePickable tilNotes, ViewDiarySinglePickable tilTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDosage = btnDosage;
    this.btnDuration = btnDuration;
    this.btnFeatures = btnFeatures;
    this.btnSave = btnSave;
    this.btnScheme = btnScheme;
    this.btnStartTime = btnStartTime;
    this.header = header;
    this.tilNotes = tilNotes;
    this.tilTitle = tilTitle;
  }

  @NonNull
  public static FragmentNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_course and returns its binding; unlike the
    // view-binding classes, attachToRoot is passed straight through instead of being handled by a
    // manual addView.
    return ViewDataBinding.<FragmentNewCourseBinding>inflateInternal(inflater, R.layout.fragment_new_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no root to supply layout parameters.
    return ViewDataBinding.<FragmentNewCourseBinding>inflateInternal(inflater, R.layout.fragment_new_course, null, false, component);
  }

  public static FragmentNewCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for the given layout ID; the cast
    // expects that layout to produce a FragmentNewCourseBinding.
    return (FragmentNewCourseBinding)bind(component, view, R.layout.fragment_new_course);
  }
}
