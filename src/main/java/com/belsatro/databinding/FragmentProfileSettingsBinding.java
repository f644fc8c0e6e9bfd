/*
 * Gives typed access to the views of the profile settings fragment layout under its
 * ConstraintLayout root. The inflate overloads inflate that layout and defer to bind. bind
 * resolves eight children by ID in field order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first ID that was not found. Instances
 * hold only view references, so they stay tied to the tree they were bound from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;
import com.belsatro.ui.view.common.ViewCommonHeader;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final CardView cardNavigateToChangePassword;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final ImageView imgChangePassword;

  @NonNull
  public final ImageView imgNavigateChangePassword;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtYouRegisteredAt;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogout, @NonNull CardView cardNavigateToChangePassword,
      @NonNull ViewCommonHeader header, @NonNull ImageView imgChangePassword,
      @NonNull ImageView imgNavigateChangePassword, @NonNull LinearLayout llHeader,
      @NonNull TextView txtChangePassword, @NonNull TextView txtYouRegisteredAt) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cardNavigateToChangePassword = cardNavigateToChangePassword;
    this.header = header;
    this.imgChangePassword = imgChangePassword;
    this.imgNavigateChangePassword = imgNavigateChangePassword;
    this.llHeader = llHeader;
    this.txtChangePassword = txtChangePassword;
    this.txtYouRegisteredAt = txtYouRegisteredAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; the addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    // With cardNavigateToChangePassword and txtYouRegisteredAt both missing, the break happens at
    // the card lookup, so the message names only cardNavigateToChangePassword.
    missingId: {
      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cardNavigateToChangePassword;
      CardView cardNavigateToChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cardNavigateToChangePassword == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgChangePassword;
      ImageView imgChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePassword == null) {
        break missingId;
      }

      id = R.id.imgNavigateChangePassword;
      ImageView imgNavigateChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigateChangePassword == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // The generic lookup casts to LinearLayout on assignment, so a view of another class under
      // llHeader throws ClassCastException rather than the missing-view message.
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.txtChangePassword;
      TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txtYouRegisteredAt;
      TextView txtYouRegisteredAt = ViewBindings.findChildViewById(rootView, id);
      if (txtYouRegisteredAt == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, btnLogout,
          cardNavigateToChangePassword, header, imgChangePassword, imgNavigateChangePassword,
          llHeader, txtChangePassword, txtYouRegisteredAt);
    }
    // Reached only through a break, so id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
