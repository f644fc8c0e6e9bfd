/*
 * Binds the view_bottom_menu_item layout, which has a FrameLayout root, an ImageView and a
 * CardView, without data binding. Both inflate overloads parse the layout and then call bind. bind
 * looks up the two children in a fixed order and returns a binding only if both are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsatro.R;

public final class ViewBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSingleMenuItemIcon;

  @NonNull
  public final CardView menuItemRoot;

  /**
   * Holds the root and both children. All three are non-null once bind succeeds.
   */
  private ViewBottomMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSingleMenuItemIcon, @NonNull CardView menuItemRoot) {
    this.rootView = rootView;
    this.imgSingleMenuItemIcon = imgSingleMenuItemIcon;
    this.menuItemRoot = menuItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the parent supplies layout params, then adds the root
    // itself when requested. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides the error message. If both children are missing, the break at the
    // icon check leaves id as R.id.imgSingleMenuItemIcon, so that is the name reported.
    missingId: {
      id = R.id.imgSingleMenuItemIcon;
      ImageView imgSingleMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleMenuItemIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a failed lookup leaves it naming the view that
      // could not be found.
      id = R.id.menuItemRoot;
      CardView menuItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRoot == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so any other root type throws ClassCastException.
      return new ViewBottomMenuItemBinding((FrameLayout) rootView, imgSingleMenuItemIcon,
          menuItemRoot);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
