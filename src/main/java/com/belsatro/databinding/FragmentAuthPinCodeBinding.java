/*
 * Gives typed access to the nine child views of the fragment_auth_pin_code layout, including a
 * PinView from the com.chaos.view library, together with its ConstraintLayout root. Both inflate
 * overloads end in bind, which locates each child by id beneath the root and passes all of them to
 * the private constructor. Construction happens only after every lookup succeeds. The first absent
 * view ends bind with a NullPointerException carrying that view's resource name.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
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
import com.chaos.view.PinView;

public final class FragmentAuthPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final CardView cardSendAgain;

  @NonNull
  public final ViewCommonHeader header;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSendAgainLabel;

  @NonNull
  public final TextView txtSubLabel;

  @NonNull
  public final TextView txtTimerValue;

  private FragmentAuthPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull CardView cardSendAgain,
      @NonNull ViewCommonHeader header, @NonNull PinView pinView, @NonNull Space space,
      @NonNull TextView txtLabel, @NonNull TextView txtSendAgainLabel,
      @NonNull TextView txtSubLabel, @NonNull TextView txtTimerValue) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cardSendAgain = cardSendAgain;
    this.header = header;
    this.pinView = pinView;
    this.space = space;
    this.txtLabel = txtLabel;
    this.txtSendAgainLabel = txtSendAgainLabel;
    this.txtSubLabel = txtSubLabel;
    this.txtTimerValue = txtTimerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params yet
    // returns the layout's own root, which bind needs. The manual addView follows only when
    // requested and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_auth_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPinCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cardSendAgain;
      CardView cardSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (cardSendAgain == null) {
        break missingId;
      }

      id = R.id.header;
      ViewCommonHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.space;
      // Even this Space view is required; a layout without it makes bind throw.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSendAgainLabel;
      TextView txtSendAgainLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSendAgainLabel == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      TextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubLabel == null) {
        break missingId;
      }

      id = R.id.txtTimerValue;
      TextView txtTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerValue == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAuthPinCodeBinding((ConstraintLayout) rootView, btnRegister, cardSendAgain,
          header, pinView, space, txtLabel, txtSendAgainLabel, txtSubLabel, txtTimerValue);
    }
    // id names the view whose lookup failed. For example, with txtLabel and txtTimerValue both
    // missing, the break at txtLabel fires first and only txtLabel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
