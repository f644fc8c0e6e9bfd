/*
 * Connects a layout whose root is a MotionLayout to typed references for twenty-one of its
 * descendant views. Callers either use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated view straight to bind. bind looks each view up by id in a fixed
 * order and, at the first one absent, stops and throws with that view's resource name. Only when
 * all are found does the private constructor run. The resulting object holds final references, so
 * it reflects the view tree as it was at bind time and never looks anything up again.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class FragmentRootMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, which is how callers
   * reach it as the ViewBinding root.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundColor;

  @NonNull
  public final AppCompatButton btnSafeBelsatro;

  @NonNull
  public final CardView cardAllergees;

  @NonNull
  public final CardView cardDiary;

  @NonNull
  public final CardView cardMonitoring;

  @NonNull
  public final CardView cardPills;

  @NonNull
  public final CardView cardSkinDisease;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBigBackgroundElement;

  @NonNull
  public final ImageView ivSmallBackgroundElement;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlAllergyContainer;

  @NonNull
  public final RelativeLayout rlPillsContainer;

  @NonNull
  public final RelativeLayout rlTodoListContainer;

  /**
   * No adapter is attached here; the caller supplies one before the list can show items.
   */
  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView txtGoToDiaryDetails;

  @NonNull
  public final TextView txtGoToDiseaseDetails;

  @NonNull
  public final TextView txtYouRegisteredAt;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before this runs.
   */
  private FragmentRootMainBinding(@NonNull MotionLayout rootView, @NonNull View backgroundColor,
      @NonNull AppCompatButton btnSafeBelsatro, @NonNull CardView cardAllergees,
      @NonNull CardView cardDiary, @NonNull CardView cardMonitoring, @NonNull CardView cardPills,
      @NonNull CardView cardSkinDisease, @NonNull NestedScrollView content,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView ivBigBackgroundElement, @NonNull ImageView ivSmallBackgroundElement,
      @NonNull ImageView logo, @NonNull RelativeLayout rlAllergyContainer,
      @NonNull RelativeLayout rlPillsContainer, @NonNull RelativeLayout rlTodoListContainer,
      @NonNull RecyclerView rvChats, @NonNull LinearLayout title,
      @NonNull TextView txtGoToDiaryDetails, @NonNull TextView txtGoToDiseaseDetails,
      @NonNull TextView txtYouRegisteredAt) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.btnSafeBelsatro = btnSafeBelsatro;
    this.cardAllergees = cardAllergees;
    this.cardDiary = cardDiary;
    this.cardMonitoring = cardMonitoring;
    this.cardPills = cardPills;
    this.cardSkinDisease = cardSkinDisease;
    this.content = content;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivBigBackgroundElement = ivBigBackgroundElement;
    this.ivSmallBackgroundElement = ivSmallBackgroundElement;
    this.logo = logo;
    this.rlAllergyContainer = rlAllergyContainer;
    this.rlPillsContainer = rlPillsContainer;
    this.rlTodoListContainer = rlTodoListContainer;
    this.rvChats = rvChats;
    this.title = title;
    this.txtGoToDiaryDetails = txtGoToDiaryDetails;
    this.txtGoToDiseaseDetails = txtGoToDiseaseDetails;
    this.txtYouRegisteredAt = txtYouRegisteredAt;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same MotionLayout that bind received, which satisfies the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FragmentRootMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the inflater has no container from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent, but leaves adding the view to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_root_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout lacking one of the views is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose layout carries these ids, not only one produced by inflate; every
   * lookup must succeed or nothing is built.
   */
  @NonNull
  public static FragmentRootMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each break jumps to the code after the block and skips the return, so the
    // throw below runs only when a lookup failed and id still holds the failing id.
    missingId: {
      // Lookups run in field order. For example, if cardDiary and rvChats were both missing, id
      // would stop at R.id.cardDiary, rvChats would never be searched, and only cardDiary would be
      // reported.
      id = R.id.backgroundColor;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view carries the id.
      View backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.btnSafeBelsatro;
      // The result is assigned to the declared type without an explicit cast. A view of another
      // class under this id therefore fails with a ClassCastException, not with the missing-view
      // message.
      AppCompatButton btnSafeBelsatro = ViewBindings.findChildViewById(rootView, id);
      if (btnSafeBelsatro == null) {
        break missingId;
      }

      id = R.id.cardAllergees;
      CardView cardAllergees = ViewBindings.findChildViewById(rootView, id);
      if (cardAllergees == null) {
        break missingId;
      }

      id = R.id.cardDiary;
      CardView cardDiary = ViewBindings.findChildViewById(rootView, id);
      if (cardDiary == null) {
        break missingId;
      }

      id = R.id.cardMonitoring;
      CardView cardMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (cardMonitoring == null) {
        break missingId;
      }

      id = R.id.cardPills;
      CardView cardPills = ViewBindings.findChildViewById(rootView, id);
      if (cardPills == null) {
        break missingId;
      }

      id = R.id.cardSkinDisease;
      CardView cardSkinDisease = ViewBindings.findChildViewById(rootView, id);
      if (cardSkinDisease == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivBigBackgroundElement;
      ImageView ivBigBackgroundElement = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBackgroundElement == null) {
        break missingId;
      }

      id = R.id.ivSmallBackgroundElement;
      ImageView ivSmallBackgroundElement = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallBackgroundElement == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rlAllergyContainer;
      RelativeLayout rlAllergyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAllergyContainer == null) {
        break missingId;
      }

      id = R.id.rlPillsContainer;
      RelativeLayout rlPillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPillsContainer == null) {
        break missingId;
      }

      id = R.id.rlTodoListContainer;
      RelativeLayout rlTodoListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTodoListContainer == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtGoToDiaryDetails;
      TextView txtGoToDiaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToDiaryDetails == null) {
        break missingId;
      }

      id = R.id.txtGoToDiseaseDetails;
      TextView txtGoToDiseaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToDiseaseDetails == null) {
        break missingId;
      }

      id = R.id.txtYouRegisteredAt;
      TextView txtYouRegisteredAt = ViewBindings.findChildViewById(rootView, id);
      if (txtYouRegisteredAt == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a MotionLayout; any other root class
      // throws ClassCastException here, even when all child ids were found.
      return new FragmentRootMainBinding((MotionLayout) rootView, backgroundColor,
          btnSafeBelsatro, cardAllergees, cardDiary, cardMonitoring, cardPills, cardSkinDisease,
          content, guideline, guideline2, ivBigBackgroundElement, ivSmallBackgroundElement, logo,
          rlAllergyContainer, rlPillsContainer, rlTodoListContainer, rvChats, title,
          txtGoToDiaryDetails, txtGoToDiseaseDetails, txtYouRegisteredAt);
    }
    // Turns the numeric id into its full resource name, e.g. "com.belsatro:id/rvChats", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
