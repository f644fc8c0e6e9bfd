/*
 * Declares the views that a data binding for activity_notification exposes, and the static
 * factories that produce one. Each factory without a component fetches DataBindingUtil's default
 * component and delegates to its deprecated twin. That twin passes R.layout.activity_notification
 * to ViewDataBinding.inflateInternal or to the inherited bind helper. The constructor only stores
 * what it is given; ActivityNotificationBindingImpl maps the layout into those arguments. All
 * fields are final, so a binding keeps the same views for its whole lifetime.
 */
package com.belsatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

/**
 * Data-binding base for activity_notification: the bottom sheet clMain with the included pill
 * card and the two button groups. The concrete instance comes from inflateInternal or bind.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnDismiss;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnRemind;

  @NonNull
  public final AppCompatButton btnRemindIn15;

  @NonNull
  public final AppCompatButton btnRemindIn20;

  @NonNull
  public final AppCompatButton btnRemindIn30;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * A nested binding, not a view: the included pill card is reached through its own fields, and
   * ActivityNotificationBindingImpl runs its bindings from this one's executeBindings.
   */
  @NonNull
  public final ItemPillsNotificationBinding clPillNotification;

  /**
   * A ConstraintLayout Group; changing its visibility applies it to every view the Group
   * references.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final Group groupNotify;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityNotificationBindingImpl passes 1,
   * the one slot it uses to watch the included pill binding.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBack, AppCompatButton btnDismiss, AppCompatButton btnDone,
      AppCompatButton btnRemind, AppCompatButton btnRemindIn15, AppCompatButton btnRemindIn20,
      AppCompatButton btnRemindIn30, ConstraintLayout clMain,
      ItemPillsNotificationBinding clPillNotification, Group groupMain, Group groupNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDismiss = btnDismiss;
    this.btnDone = btnDone;
    this.btnRemind = btnRemind;
    this.btnRemindIn15 = btnRemindIn15;
    this.btnRemindIn20 = btnRemindIn20;
    this.btnRemindIn30 = btnRemindIn30;
    this.clMain = clMain;
    this.clPillNotification = clPillNotification;
    this.groupMain = groupMain;
    this.groupNotify = groupNotify;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the static default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for
    // activity_notification.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached; the caller must add
    // it.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  /**
   * bind casts its result, so the view must come from activity_notification.
   */
  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited helper takes its arguments in a different order: component first, then view,
    // then layout id.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
