/*
 * Binds the layout for viewing one saved symptom entry. inflate builds the tree from
 * R.layout.fragment_symptoms_view_entry and passes its root to bind. bind looks up twelve required
 * views, among them a ViewPager2 for photos and text views for the date, counts and symptom text,
 * and stores them in public final fields; the root ConstraintLayout is kept privately and returned
 * by getRoot. bind either returns a binding with every field set or throws a NullPointerException
 * for the first view id it could not find, checking in the order the fields are declared.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiaryProgressSeekbarPanel;

public final class FragmentSymptomsViewEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShareDiary;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivDeleteEntry;

  @NonNull
  public final ViewDiaryProgressSeekbarPanel seekbarSymptomsSeverity;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPhotoSelected;

  @NonNull
  public final TextView tvPhotosCount;

  @NonNull
  public final TextView tvSymptoms;

  @NonNull
  public final TextView tvSymptomsSeverityTitle;

  @NonNull
  public final TextView tvSymptomsTitle;

  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Private; bind is the only caller and passes views it has already found, so no field is ever
   * null.
   */
  private FragmentSymptomsViewEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShareDiary, @NonNull ViewCommonHeader header,
      @NonNull ImageView ivArrowBack, @NonNull ImageView ivDeleteEntry,
      @NonNull ViewDiaryProgressSeekbarPanel seekbarSymptomsSeverity, @NonNull TextView tvDateTime,
      @NonNull TextView tvPhotoSelected, @NonNull TextView tvPhotosCount, @NonNull TextView tvSymptoms,
      @NonNull TextView tvSymptomsSeverityTitle, @NonNull TextView tvSymptomsTitle,
      @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.btnShareDiary = btnShareDiary;
    this.header = header;
    this.ivArrowBack = ivArrowBack;
    this.ivDeleteEntry = ivDeleteEntry;
    this.seekbarSymptomsSeverity = seekbarSymptomsSeverity;
    this.tvDateTime = tvDateTime;
    this.tvPhotoSelected = tvPhotoSelected;
    this.tvPhotosCount = tvPhotosCount;
    this.tvSymptoms = tvSymptoms;
    this.tvSymptomsSeverityTitle = tvSymptomsSeverityTitle;
    this.tvSymptomsTitle = tvSymptomsTitle;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomsViewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomsViewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand means bind always gets the
    // layout's own root, never the parent. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_symptoms_view_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomsViewEntryBinding bind(@NonNull View rootView) {
    // Each step stores the id before looking it up, so leaving the labeled block keeps id set to
    // the absent view. For example, if the five views before tvDateTime were found but tvDateTime
    // was not, the later seven are never looked up and id stays R.id.tvDateTime.
    int id;
    missingId: {
      id = R.id.btnShareDiary;
      AppCompatButton btnShareDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDiary == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.ivDeleteEntry;
      ImageView ivDeleteEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEntry == null) {
        break missingId;
      }

      id = R.id.seekbarSymptomsSeverity;
      ViewDiaryProgressSeekbarPanel seekbarSymptomsSeverity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSymptomsSeverity == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelected;
      TextView tvPhotoSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelected == null) {
        break missingId;
      }

      id = R.id.tvPhotosCount;
      TextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tvSymptoms;
      TextView tvSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptoms == null) {
        break missingId;
      }

      id = R.id.tvSymptomsSeverityTitle;
      TextView tvSymptomsSeverityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsSeverityTitle == null) {
        break missingId;
      }

      id = R.id.tvSymptomsTitle;
      TextView tvSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsTitle == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. Casting the root throws
      // ClassCastException when the layout's root is not a ConstraintLayout.
      return new FragmentSymptomsViewEntryBinding((ConstraintLayout) rootView, btnShareDiary, header,
          ivArrowBack, ivDeleteEntry, seekbarSymptomsSeverity, tvDateTime, tvPhotoSelected,
          tvPhotosCount, tvSymptoms, tvSymptomsSeverityTitle, tvSymptomsTitle, vpPhotos);
    }
    // getResourceName yields the package-qualified name, for example "com.belsatro:id/vpPhotos",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
