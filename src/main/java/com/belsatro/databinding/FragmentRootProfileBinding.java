/*
 * Binds a layout whose root is a LinearLayout to twelve typed child views: four cards, an
 * EditText, a custom header view, an ImageView and five text views. inflate creates the view tree
 * and hands it to bind. bind resolves each id in turn and throws, naming the view, as soon as one
 * is absent. Only a fully resolved tree reaches the private constructor, so every public field is
 * non-null afterwards.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class FragmentRootProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardEditProfile;

  @NonNull
  public final CardView cardMyAllergens;

  @NonNull
  public final CardView cardMyAnamnesis;

  @NonNull
  public final CardView cardMyPills;

  /**
   * Only the reference is held; reading or writing its text is left to the caller.
   */
  @NonNull
  public final EditText etUserName;

  /**
   * Custom view class from the app; the lookup only requires that the view under this id is of
   * that class.
   */
  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final TextView tvAllergensCount;

  @NonNull
  public final TextView tvAnamnesisPercentage;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMyData;

  @NonNull
  public final TextView tvPillsCount;

  /**
   * Reached only through bind, after all twelve lookups have succeeded.
   */
  private FragmentRootProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardEditProfile, @NonNull CardView cardMyAllergens,
      @NonNull CardView cardMyAnamnesis, @NonNull CardView cardMyPills, @NonNull EditText etUserName,
      @NonNull ViewCommonHeader header, @NonNull ImageView imgUserAvatar,
      @NonNull TextView tvAllergensCount, @NonNull TextView tvAnamnesisPercentage,
      @NonNull TextView tvEdit, @NonNull TextView tvMyData, @NonNull TextView tvPillsCount) {
    this.rootView = rootView;
    this.cardEditProfile = cardEditProfile;
    this.cardMyAllergens = cardMyAllergens;
    this.cardMyAnamnesis = cardMyAnamnesis;
    this.cardMyPills = cardMyPills;
    this.etUserName = etUserName;
    this.header = header;
    this.imgUserAvatar = imgUserAvatar;
    this.tvAllergensCount = tvAllergensCount;
    this.tvAnamnesisPercentage = tvAnamnesisPercentage;
    this.tvEdit = tvEdit;
    this.tvMyData = tvMyData;
    this.tvPillsCount = tvPillsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_root_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id left at the
    // lookup that failed.
    missingId: {
      // Order decides what is reported. If both cardMyPills and tvEdit were missing, id stops at
      // R.id.cardMyPills and the message names that view only.
      id = R.id.cardEditProfile;
      CardView cardEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardEditProfile == null) {
        break missingId;
      }

      id = R.id.cardMyAllergens;
      CardView cardMyAllergens = ViewBindings.findChildViewById(rootView, id);
      if (cardMyAllergens == null) {
        break missingId;
      }

      id = R.id.cardMyAnamnesis;
      CardView cardMyAnamnesis = ViewBindings.findChildViewById(rootView, id);
      if (cardMyAnamnesis == null) {
        break missingId;
      }

      id = R.id.cardMyPills;
      CardView cardMyPills = ViewBindings.findChildViewById(rootView, id);
      if (cardMyPills == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.header;
      // A view found under this id that is not a ViewCommonHeader fails with ClassCastException at
      // this assignment, not with the missing-view message.
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAllergensCount;
      TextView tvAllergensCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergensCount == null) {
        break missingId;
      }

      id = R.id.tvAnamnesisPercentage;
      TextView tvAnamnesisPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnamnesisPercentage == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvMyData;
      TextView tvMyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyData == null) {
        break missingId;
      }

      id = R.id.tvPillsCount;
      TextView tvPillsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPillsCount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other class throws
      // ClassCastException here.
      return new FragmentRootProfileBinding((LinearLayout) rootView, cardEditProfile,
          cardMyAllergens, cardMyAnamnesis, cardMyPills, etUserName, header, imgUserAvatar,
          tvAllergensCount, tvAnamnesisPercentage, tvEdit, tvMyData, tvPillsCount);
    }
    // Looks up the failing id's full resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
