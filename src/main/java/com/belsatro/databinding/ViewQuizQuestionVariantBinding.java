/*
 * Binds the quiz question variant layout: a card, two images and text inside a LinearLayout root.
 * Both inflate methods produce views from the layout resource and funnel them into bind. bind
 * resolves each child in order and builds the binding only when all four are present. Otherwise it
 * throws with the missing child's resource name, so no binding is ever returned with a null field.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ViewQuizQuestionVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAnswer;

  @NonNull
  public final ImageView imgChatQuestion;

  /**
   * A second ImageView, looked up by its own id; it shares only its type with imgChatQuestion.
   */
  @NonNull
  public final ImageView imgIsChatItemFirstInSequence;

  @NonNull
  public final TextView txtChatQuestion;

  private ViewQuizQuestionVariantBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAnswer, @NonNull ImageView imgChatQuestion,
      @NonNull ImageView imgIsChatItemFirstInSequence, @NonNull TextView txtChatQuestion) {
    this.rootView = rootView;
    this.cardAnswer = cardAnswer;
    this.imgChatQuestion = imgChatQuestion;
    this.imgIsChatItemFirstInSequence = imgIsChatItemFirstInSequence;
    this.txtChatQuestion = txtChatQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizQuestionVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizQuestionVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_quiz_question_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizQuestionVariantBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups go cardAnswer, imgChatQuestion, imgIsChatItemFirstInSequence, txtChatQuestion. If
    // the third and fourth are both missing, the message names imgIsChatItemFirstInSequence, since
    // the search stops at the first gap.
    missingId: {
      id = R.id.cardAnswer;
      CardView cardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cardAnswer == null) {
        break missingId;
      }

      id = R.id.imgChatQuestion;
      ImageView imgChatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgChatQuestion == null) {
        break missingId;
      }

      id = R.id.imgIsChatItemFirstInSequence;
      ImageView imgIsChatItemFirstInSequence = ViewBindings.findChildViewById(rootView, id);
      if (imgIsChatItemFirstInSequence == null) {
        break missingId;
      }

      id = R.id.txtChatQuestion;
      TextView txtChatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtChatQuestion == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ViewQuizQuestionVariantBinding((LinearLayout) rootView, cardAnswer,
          imgChatQuestion, imgIsChatItemFirstInSequence, txtChatQuestion);
    }
    // id still holds the failed lookup, so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
