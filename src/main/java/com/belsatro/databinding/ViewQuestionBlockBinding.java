/*
 * Binds the question block layout, a FrameLayout root holding one LinearLayout child exposed as
 * the field root. inflate creates the views and passes them to bind. bind either finds that single
 * child or throws with its resource name.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ViewQuestionBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of rootView carrying the id root. getRoot returns the FrameLayout, not this field.
   */
  @NonNull
  public final LinearLayout root;

  private ViewQuestionBlockBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.view_question_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionBlockBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // With one lookup, a break always leaves id equal to R.id.root. findChildViewById skips
    // rootView itself, so only a descendant can match.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ViewQuestionBlockBinding((FrameLayout) rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
