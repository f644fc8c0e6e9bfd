/*
 * Inflates the dialog_gender_pick layout and keeps typed references to its LinearLayout root, its
 * RadioGroup and its two MaterialRadioButton children. Both inflate overloads hand the inflated
 * view to bind. bind checks the three child IDs in turn and builds the object through the private
 * constructor only when all are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * views of the one layout it was bound to.
 */
public final class DialogGenderPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radioGenderFemale;

  @NonNull
  public final MaterialRadioButton radioGenderMale;

  @NonNull
  public final RadioGroup radioGroup;

  private DialogGenderPickBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton radioGenderFemale,
      @NonNull MaterialRadioButton radioGenderMale, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGenderFemale = radioGenderFemale;
    this.radioGenderMale = radioGenderMale;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams; attaching happens below, so root is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_gender_pick, parent, false);
    // attachToParent true with a null parent fails at parent.addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it naming the view not found; with both
    // radio buttons missing, radioGenderFemale is reported because it is checked first.
    missingId: {
      id = R.id.radioGenderFemale;
      MaterialRadioButton radioGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderFemale == null) {
        break missingId;
      }

      id = R.id.radioGenderMale;
      MaterialRadioButton radioGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderMale == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new DialogGenderPickBinding((LinearLayout) rootView, radioGenderFemale, radioGenderMale,
          radioGroup);
    }
    // Converts the failed numeric ID into its resource name, for example
    // com.belsatro:id/radioGroup when only the group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
