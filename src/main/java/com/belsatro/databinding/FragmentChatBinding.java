/*
 * Binds the fragment_chat layout into one object holding thirteen typed views under a
 * ConstraintLayout root, among them a RecyclerView, a ProgressBar, an EditText, four ImageViews
 * and three container layouts. Callers create it with either inflate overload or with bind on an
 * existing view. Both paths end in bind, which verifies each child before the private constructor
 * runs. The binding holds final references to those views and keeps no other state.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  /**
   * The divider is typed as plain View, so callers get no subclass methods on it, and the lookup
   * accepts a view of any class that carries this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivAddPicture;

  @NonNull
  public final ImageView ivDeletePicture;

  @NonNull
  public final ImageView ivSelectedPicture;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ConstraintLayout layoutPictureInput;

  @NonNull
  public final LinearLayout layoutTextInput;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMessages;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull View divider, @NonNull EditText etMessage,
      @NonNull ViewCommonHeader header, @NonNull ConstraintLayout inputLayout,
      @NonNull ImageView ivAddPicture, @NonNull ImageView ivDeletePicture,
      @NonNull ImageView ivSelectedPicture, @NonNull ImageView ivSend,
      @NonNull ConstraintLayout layoutPictureInput, @NonNull LinearLayout layoutTextInput,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvMessages) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.divider = divider;
    this.etMessage = etMessage;
    this.header = header;
    this.inputLayout = inputLayout;
    this.ivAddPicture = ivAddPicture;
    this.ivDeletePicture = ivDeletePicture;
    this.ivSelectedPicture = ivSelectedPicture;
    this.ivSend = ivSend;
    this.layoutPictureInput = layoutPictureInput;
    this.layoutTextInput = layoutTextInput;
    this.pbLoading = pbLoading;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are dropped, because LayoutInflater
    // needs a parent to generate them; use the three-argument form when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Attaching after inflation keeps root equal to the inflated
      // layout root, which bind expects; inflating with attachToRoot set to true would return the
      // parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order and each one overwrites id first, so a break reports exactly
    // the view whose lookup failed. For example, a layout missing both ivSend and pbLoading
    // reports ivSend alone, because the check for ivSend comes first.
    missingId: {
      id = R.id.btnJoin;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivAddPicture;
      ImageView ivAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPicture == null) {
        break missingId;
      }

      id = R.id.ivDeletePicture;
      ImageView ivDeletePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePicture == null) {
        break missingId;
      }

      id = R.id.ivSelectedPicture;
      ImageView ivSelectedPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPicture == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layoutPictureInput;
      ConstraintLayout layoutPictureInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictureInput == null) {
        break missingId;
      }

      id = R.id.layoutTextInput;
      LinearLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInput == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      // rvMessages is the last check, so a binding is returned only once every earlier view has
      // also been found.
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, btnJoin, divider, etMessage,
          header, inputLayout, ivAddPicture, ivDeletePicture, ivSelectedPicture, ivSend,
          layoutPictureInput, layoutTextInput, pbLoading, rvMessages);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
