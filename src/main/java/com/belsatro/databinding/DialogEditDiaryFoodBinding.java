/*
 * Inflates the dialog_edit_diary_food layout and keeps typed handles to its ConstraintLayout root
 * and ten child views, so callers need no findViewById calls of their own. Both inflate overloads
 * end in bind. bind looks up each child by ID in a fixed order and only then calls the private
 * constructor, so an instance exists only when every child was found. If any lookup fails, bind
 * throws a NullPointerException naming the first missing ID instead of returning a partial
 * binding.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiaryProgressSeekbarPanel;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

public final class DialogEditDiaryFoodBinding implements ViewBinding {
  /**
   * The layout root that bind received; it is private, so callers reach it only through getRoot,
   * which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and each holds the child whose R.id matches its name, so callers
   * read the views directly but cannot replace them.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ViewDiarySinglePickable itemComment;

  @NonNull
  public final ViewDiarySinglePickable itemFoodAllergens;

  @NonNull
  public final ViewDiarySinglePickable itemFoodIngredients;

  @NonNull
  public final ViewDiarySinglePickable itemFoodSymptoms;

  @NonNull
  public final ViewDiarySinglePickable itemSymptomsTime;

  @NonNull
  public final ViewDiarySinglePickable itemTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewDiaryProgressSeekbarPanel seekbarPanel;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores what it is given
   * and checks nothing itself.
   */
  private DialogEditDiaryFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ViewCommonHeader header,
      @NonNull ViewDiarySinglePickable itemComment,
      @NonNull ViewDiarySinglePickable itemFoodAllergens,
      @NonNull ViewDiarySinglePickable itemFoodIngredients,
      @NonNull ViewDiarySinglePickable itemFoodSymptoms,
      @NonNull ViewDiarySinglePickable itemSymptomsTime,
      @NonNull ViewDiarySinglePickable itemTime, @NonNull NestedScrollView scrollView,
      @NonNull ViewDiaryProgressSeekbarPanel seekbarPanel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.header = header;
    this.itemComment = itemComment;
    this.itemFoodAllergens = itemFoodAllergens;
    this.itemFoodIngredients = itemFoodIngredients;
    this.itemFoodSymptoms = itemFoodSymptoms;
    this.itemSymptomsTime = itemSymptomsTime;
    this.itemTime = itemTime;
    this.scrollView = scrollView;
    this.seekbarPanel = seekbarPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDiaryFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDiaryFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here: a given parent only supplies LayoutParams, and the call
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_edit_diary_food, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating attaches it just as the inflater would, while root
      // still refers to the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDiaryFoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed; because
    // lookups run in this order, if both header and itemTime are absent the error names header.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.itemComment;
      ViewDiarySinglePickable itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemFoodAllergens;
      ViewDiarySinglePickable itemFoodAllergens = ViewBindings.findChildViewById(rootView, id);
      if (itemFoodAllergens == null) {
        break missingId;
      }

      id = R.id.itemFoodIngredients;
      ViewDiarySinglePickable itemFoodIngredients = ViewBindings.findChildViewById(rootView, id);
      if (itemFoodIngredients == null) {
        break missingId;
      }

      id = R.id.itemFoodSymptoms;
      ViewDiarySinglePickable itemFoodSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (itemFoodSymptoms == null) {
        break missingId;
      }

      id = R.id.itemSymptomsTime;
      ViewDiarySinglePickable itemSymptomsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSymptomsTime == null) {
        break missingId;
      }

      id = R.id.itemTime;
      ViewDiarySinglePickable itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbarPanel;
      ViewDiaryProgressSeekbarPanel seekbarPanel = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPanel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new DialogEditDiaryFoodBinding((ConstraintLayout) rootView, btnSave, header,
          itemComment, itemFoodAllergens, itemFoodIngredients, itemFoodSymptoms, itemSymptomsTime,
          itemTime, scrollView, seekbarPanel);
    }
    // id still holds the last id tried, which is the missing one. For example, if only itemTime is
    // absent this yields "com.belsatro:id/itemTime".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with the resource
    // name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
