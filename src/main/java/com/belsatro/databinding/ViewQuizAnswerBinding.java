/*
 * Binds the quiz answer layout: a Lottie animation view, a card, an image and text under a
 * FrameLayout root. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves the four children in a fixed order. Each field is set only after every lookup succeeds,
 * and the first absent child is named in the thrown exception. Callers then drive the animation
 * and text through the fields.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belsatro.R;

public final class ViewQuizAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library and plays animations; here it is just one
   * more child found by id.
   */
  @NonNull
  public final LottieAnimationView animationSendingMessage;

  @NonNull
  public final CardView cardAnswer;

  @NonNull
  public final ImageView imgChatQuestion;

  @NonNull
  public final TextView txtChatQuestion;

  private ViewQuizAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationSendingMessage, @NonNull CardView cardAnswer,
      @NonNull ImageView imgChatQuestion, @NonNull TextView txtChatQuestion) {
    this.rootView = rootView;
    this.animationSendingMessage = animationSendingMessage;
    this.cardAnswer = cardAnswer;
    this.imgChatQuestion = imgChatQuestion;
    this.txtChatQuestion = txtChatQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_quiz_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizAnswerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Order is animation, card, image, text. For example, if the Lottie view is absent, the first
    // lookup breaks at once and the message names animationSendingMessage, whatever else is
    // missing.
    missingId: {
      id = R.id.animationSendingMessage;
      // The generic lookup is cast to LottieAnimationView at this assignment; a view of a
      // different class with this id throws ClassCastException.
      LottieAnimationView animationSendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (animationSendingMessage == null) {
        break missingId;
      }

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

      id = R.id.txtChatQuestion;
      TextView txtChatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtChatQuestion == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ViewQuizAnswerBinding((FrameLayout) rootView, animationSendingMessage, cardAnswer,
          imgChatQuestion, txtChatQuestion);
    }
    // Only a break reaches here, and id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
