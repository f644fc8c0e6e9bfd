/*
 * Inflates the dialog_picture_preview layout and keeps typed references to its ConstraintLayout
 * root, a ViewCommonHeader, an ImageView and three TextViews. Calls flow from either inflate
 * overload into bind, and from bind into the private constructor. bind looks up header, ivPicture,
 * tvAuthor, tvDate and tvText in that order and throws a NullPointerException with the resource
 * name of the first one it cannot find. A returned binding therefore always has all five children
 * set.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class DialogPicturePreviewBinding implements ViewBinding {
  /**
   * The root passed to bind; it is kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeader header;

  /**
   * ivPicture, tvAuthor, tvDate and tvText are plain framework views, so callers set the image and
   * text on them directly.
   */
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private DialogPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeader header, @NonNull ImageView ivPicture, @NonNull TextView tvAuthor,
      @NonNull TextView tvDate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.header = header;
    this.ivPicture = ivPicture;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no LayoutParams from a parent until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the layout root instead
    // of parent; a supplied parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_picture_preview, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicturePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each records its ID first, so if tvAuthor and tvText are both
    // missing the break happens at tvAuthor and only that ID is reported.
    missingId: {
      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogPicturePreviewBinding((ConstraintLayout) rootView, header, ivPicture,
          tvAuthor, tvDate, tvText);
    }
    // id is the failed lookup's id. getResourceName turns it into a readable name such as
    // "com.belsatro:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
