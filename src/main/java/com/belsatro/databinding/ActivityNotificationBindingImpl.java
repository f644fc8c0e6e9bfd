package com.belsatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

/**
 * Concrete binding for activity_notification. clMain carries the tag binding_1 so that the
 * item_pills_notification include inside it is found; no variables are declared.
 */
public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the included item_pills_notification binding; it sits in the view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"item_pills_notification"},
            new int[] {2},
            new int[] {R.layout.item_pills_notification});
        // Slot 0 is the root; the ids below take the slots after the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupMain, 3);
        sViewsWithIds.put(R.id.groupNotify, 4);
        sViewsWithIds.put(R.id.btnDone, 5);
        sViewsWithIds.put(R.id.btnRemind, 6);
        sViewsWithIds.put(R.id.btnDismiss, 7);
        sViewsWithIds.put(R.id.btnRemindIn15, 8);
        sViewsWithIds.put(R.id.btnRemindIn20, 9);
        sViewsWithIds.put(R.id.btnRemindIn30, 10);
        sViewsWithIds.put(R.id.btnBack, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.belsatro.databinding.ItemPillsNotificationBinding) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            );
        setContainedBinding(this.clPillNotification);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // clMain was found by its binding_1 tag; the tag is cleared once it is mapped.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, tied to no variable or include.
                mDirtyFlags = 0x2L;
        }
        clPillNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clPillNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clPillNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClPillNotification((com.belsatro.databinding.ItemPillsNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClPillNotification(com.belsatro.databinding.ItemPillsNotificationBinding ClPillNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(clPillNotification);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clPillNotification
        flag 1 (0x2L): null
    flag mapping end*/
}
