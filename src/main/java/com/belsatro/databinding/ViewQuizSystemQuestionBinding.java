/*
 * Gives typed access to the two text views of the quiz system question layout under a LinearLayout
 * root. The inflate overloads create the view tree and hand it to bind, which looks up each
 * required child by id and builds the binding only when both are present. The binding holds the
 * views it finds and nothing else.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * View binding for view_quiz_system_question. QuizSystemQuestionView inflates the layout into itself
 * and binds itself, so the root is that LinearLayout.
 */
public final class ViewQuizSystemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtChatQuestion;

  @NonNull
  public final TextView txtTimeValue;

  /**
   * Private, so instances come only from bind, after both children are found.
   */
  private ViewQuizSystemQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtChatQuestion, @NonNull TextView txtTimeValue) {
    this.rootView = rootView;
    this.txtChatQuestion = txtChatQuestion;
    this.txtTimeValue = txtTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizSystemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizSystemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent's layout params are applied while the view stays
    // detached; attaching is done below.
    View root = inflater.inflate(R.layout.view_quiz_system_question, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizSystemQuestionBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id, so the
    // code after it names that view.
    missingId: {
      id = R.id.txtChatQuestion;
      TextView txtChatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtChatQuestion == null) {
        break missingId;
      }

      id = R.id.txtTimeValue;
      TextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ViewQuizSystemQuestionBinding((LinearLayout) rootView, txtChatQuestion,
          txtTimeValue);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
