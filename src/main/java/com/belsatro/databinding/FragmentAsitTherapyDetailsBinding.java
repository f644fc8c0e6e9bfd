/*
 * Holds typed references to the seven child views of the fragment_asit_therapy_details layout,
 * plus its root. Callers get an instance from inflate, which builds the layout and passes its root
 * to bind, or by calling bind on a root they already have. bind finds each child by id and hands
 * them all to the private constructor. A missing child stops bind with a NullPointerException
 * naming its id, so every field of a returned binding is non-null.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;
import com.belsatro.ui.view.diary.ViewDiarySinglePickable;

public final class FragmentAsitTherapyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnIntake;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ViewDiarySinglePickable inputContainer;

  @NonNull
  public final ViewDiarySinglePickable inputCourse;

  @NonNull
  public final ViewDiarySinglePickable inputDose;

  @NonNull
  public final ViewDiarySinglePickable inputMedication;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so instances come only from bind after each argument has been checked for null.
   */
  private FragmentAsitTherapyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnIntake, @NonNull ViewCommonHeader header,
      @NonNull ViewDiarySinglePickable inputContainer,
      @NonNull ViewDiarySinglePickable inputCourse, @NonNull ViewDiarySinglePickable inputDose,
      @NonNull ViewDiarySinglePickable inputMedication, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnIntake = btnIntake;
    this.header = header;
    this.inputContainer = inputContainer;
    this.inputCourse = inputCourse;
    this.inputDose = inputDose;
    this.inputMedication = inputMedication;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsitTherapyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsitTherapyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while attachToRoot false makes the
    // inflater return the root itself rather than parent. Attaching happens next, and with
    // attachToParent true a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_asit_therapy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsitTherapyDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnIntake;
      // Views are checked in field order, so if both header and inputDose are absent the message
      // names header.
      AppCompatButton btnIntake = ViewBindings.findChildViewById(rootView, id);
      if (btnIntake == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      ViewDiarySinglePickable inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputCourse;
      ViewDiarySinglePickable inputCourse = ViewBindings.findChildViewById(rootView, id);
      if (inputCourse == null) {
        break missingId;
      }

      id = R.id.inputDose;
      ViewDiarySinglePickable inputDose = ViewBindings.findChildViewById(rootView, id);
      if (inputDose == null) {
        break missingId;
      }

      id = R.id.inputMedication;
      ViewDiarySinglePickable inputMedication = ViewBindings.findChildViewById(rootView, id);
      if (inputMedication == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentAsitTherapyDetailsBinding((ConstraintLayout) rootView, btnIntake, header,
          inputContainer, inputCourse, inputDose, inputMedication, ivImage);
    }
    // Reached only by a break, so id still holds the missing view's resource id, turned here into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
