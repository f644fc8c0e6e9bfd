/*
 * Looks up the three required children of activity_quiz once and keeps them in final fields, so
 * later code reads them without another findViewById. inflate builds the view without attaching,
 * adds the root to parent itself when asked, and hands it to bind. bind searches below the root by
 * id and constructs the binding only when all three are found. The root is cast to
 * ConstraintLayout, so a view with any other root type fails with ClassCastException.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.quiz.ChildDrawAwareLinearLayout;
import com.belsatro.ui.view.quiz.UserInputTextView;

/**
 * View binding for activity_quiz: the scrolling column of quiz blocks and the text input under it.
 */
public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChildDrawAwareLinearLayout answersBlockContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UserInputTextView userInputTextView;

  private ActivityQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChildDrawAwareLinearLayout answersBlockContainer, @NonNull ScrollView scrollView,
      @NonNull UserInputTextView userInputTextView) {
    this.rootView = rootView;
    this.answersBlockContainer = answersBlockContainer;
    this.scrollView = scrollView;
    this.userInputTextView = userInputTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater make layout params from parent without attaching
    // yet.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    // A failed lookup breaks out with id still holding that child's id; reaching the return means
    // all three were found.
    missingId: {
      id = R.id.answersBlockContainer;
      ChildDrawAwareLinearLayout answersBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersBlockContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userInputTextView;
      UserInputTextView userInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInputTextView == null) {
        break missingId;
      }

      return new ActivityQuizBinding((ConstraintLayout) rootView, answersBlockContainer, scrollView,
          userInputTextView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
