/*
 * Wraps the item_chat_loader layout, a bare FrameLayout. The binding holds only its root, so bind
 * has no lookups to do.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsatro.R;

/**
 * View binding for item_chat_loader. The layout has no views with ids.
 */
public final class ItemChatLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemChatLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_chat_loader, parent, false);
    // Calling with attachToParent true and a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout fails this cast with ClassCastException.
    return new ItemChatLoaderBinding((FrameLayout) rootView);
  }
}
