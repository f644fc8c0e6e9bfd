/*
 * Binds a symptoms entry that shows a photo, a FrameLayout root with one required image view. The
 * inflate overloads funnel into bind, which finds the image by id and throws a
 * NullPointerException naming it when the image is absent, so no binding exists without the photo
 * view.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

/**
 * bind is the only caller of the constructor, so ivPhoto is present in each instance.
 */
public final class ItemSymptomsEntryWithPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  private ItemSymptomsEntryWithPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomsEntryWithPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the entry is created detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomsEntryWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; whether to attach is decided below.
    View root = inflater.inflate(R.layout.item_symptoms_entry_with_photo, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomsEntryWithPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the lookup, so another root type throws
      // ClassCastException here.
      return new ItemSymptomsEntryWithPhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    // Only ivPhoto can be missing, giving "com.belsatro:id/ivPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
