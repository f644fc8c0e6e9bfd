/*
 * Wraps the views of the symptom new-entry layout so callers can reach them through public final
 * fields and get the tree itself from getRoot. inflate builds the tree from
 * R.layout.fragment_symptoms_new_entry and passes its root to bind. bind looks up ten required
 * child views by id and stores them, with the root, through the private constructor. If any of the
 * ten ids is not found, bind makes no binding and throws a NullPointerException naming the first
 * missing id.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiaryProgressSeekbarPanel;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

public final class FragmentSymptomsNewEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSavePhoto;

  @NonNull
  public final EditText etSymptoms;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ImageView ivPhotoOne;

  @NonNull
  public final ImageView ivPhotoTwo;

  @NonNull
  public final ViewDiarySinglePickable pickerSymptomsTime;

  @NonNull
  public final ViewDiaryProgressSeekbarPanel seekbarSymptomsSeverity;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvSymptomsSeverityTitle;

  @NonNull
  public final TextView tvSymptomsTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentSymptomsNewEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSavePhoto, @NonNull EditText etSymptoms,
      @NonNull ViewCommonHeader header, @NonNull ImageView ivPhotoOne,
      @NonNull ImageView ivPhotoTwo, @NonNull ViewDiarySinglePickable pickerSymptomsTime,
      @NonNull ViewDiaryProgressSeekbarPanel seekbarSymptomsSeverity,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvSymptomsSeverityTitle,
      @NonNull TextView tvSymptomsTitle) {
    this.rootView = rootView;
    this.btnSavePhoto = btnSavePhoto;
    this.etSymptoms = etSymptoms;
    this.header = header;
    this.ivPhotoOne = ivPhotoOne;
    this.ivPhotoTwo = ivPhotoTwo;
    this.pickerSymptomsTime = pickerSymptomsTime;
    this.seekbarSymptomsSeverity = seekbarSymptomsSeverity;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvSymptomsSeverityTitle = tvSymptomsSeverityTitle;
    this.tvSymptomsTitle = tvSymptomsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomsNewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomsNewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // parent. The attach is done by hand below so that bind always gets the layout's own root.
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_symptoms_new_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomsNewEntryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labeled block is left,
    // id still holds the id that failed. The checks run in field order, so only the first missing
    // view is reported, and later views are not looked up.
    int id;
    missingId: {
      id = R.id.btnSavePhoto;
      AppCompatButton btnSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePhoto == null) {
        break missingId;
      }

      id = R.id.etSymptoms;
      EditText etSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (etSymptoms == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivPhotoOne;
      ImageView ivPhotoOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoOne == null) {
        break missingId;
      }

      id = R.id.ivPhotoTwo;
      ImageView ivPhotoTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTwo == null) {
        break missingId;
      }

      id = R.id.pickerSymptomsTime;
      ViewDiarySinglePickable pickerSymptomsTime = ViewBindings.findChildViewById(rootView, id);
      if (pickerSymptomsTime == null) {
        break missingId;
      }

      id = R.id.seekbarSymptomsSeverity;
      ViewDiaryProgressSeekbarPanel seekbarSymptomsSeverity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSymptomsSeverity == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentSymptomsNewEntryBinding((ConstraintLayout) rootView, btnSavePhoto,
          etSymptoms, header, ivPhotoOne, ivPhotoTwo, pickerSymptomsTime, seekbarSymptomsSeverity,
          tvPhotoTitle, tvSymptomsSeverityTitle, tvSymptomsTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
