/*
 * Wraps the item_main_chat layout, whose root CardView is exposed both as the root and as
 * cardChat, together with title and last-message text views. inflate creates the tree and passes
 * it to bind. bind finds the two text views by id and throws a NullPointerException naming the
 * first one missing. A returned binding therefore holds no null views.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * View binding for item_main_chat. The root card is cardChat.
 */
public final class ItemMainChatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final CardView cardChat;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemMainChatBinding(@NonNull CardView rootView, @NonNull CardView cardChat,
      @NonNull TextView tvLastMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardChat = cardChat;
    this.tvLastMessage = tvLastMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets up the root's layout params, and attaching is decided below.
    View root = inflater.inflate(R.layout.item_main_chat, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainChatBinding bind(@NonNull View rootView) {
    // The first required child that is missing is named in the exception.
    int id;
    missingId: {
      // cardChat is the root view itself.
      CardView cardChat = (CardView) rootView;

      // findChildViewById looks only at descendants, so the root card cannot be found this way and
      // is cast instead. A root that is not a CardView fails that cast before either lookup.
      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainChatBinding((CardView) rootView, cardChat, tvLastMessage, tvTitle);
    }
    // With tvLastMessage present and tvTitle absent, id is R.id.tvTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
