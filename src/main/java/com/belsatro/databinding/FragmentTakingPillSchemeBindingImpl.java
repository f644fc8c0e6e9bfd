/*
 * Concrete binding for the pill scheme layout with no variables or expressions of its own. It maps
 * the inflated views into nine slots, passes them up as the parent class's fields, and forwards
 * lifecycle, invalidation and execution to its two nested bindings, clDays and clInterval. Bits in
 * mDirtyFlags record a pending rebind: onFieldChange sets them when a nested binding reports a
 * change, and executeBindings clears them before running the nested bindings.
 */
package com.belsatro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTakingPillSchemeBindingImpl extends FragmentTakingPillSchemeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. Slot 0 holds the top ConstraintLayout and slot 1 the container of the
        // two included layouts, whose bindings land in slots 2 and 3. Slots 4 to 8 are the views
        // found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_taking_pills_scheme_days", "item_taking_pills_scheme_interval"},
            new int[] {2, 3},
            new int[] {com.belsatro.R.layout.item_taking_pills_scheme_days,
                com.belsatro.R.layout.item_taking_pills_scheme_interval});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsatro.R.id.magic_indicator3, 4);
        sViewsWithIds.put(com.belsatro.R.id.view_pager, 5);
        sViewsWithIds.put(com.belsatro.R.id.rlTimes, 6);
        sViewsWithIds.put(com.belsatro.R.id.tvAddTime, 7);
        sViewsWithIds.put(com.belsatro.R.id.btnSave, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces the
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentTakingPillSchemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTakingPillSchemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observed local fields, ids 0 and 1, which onFieldChange maps to
        // clInterval and clDays.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.belsatro.databinding.ItemTakingPillsSchemeDaysBinding) bindings[2]
            , (com.belsatro.databinding.ItemTakingPillsSchemeIntervalBinding) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Links each nested binding to this one, so their rebind requests go through this binding.
        setContainedBinding(this.clDays);
        setContainedBinding(this.clInterval);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the two container views removes the markers that were read while
        // mapping the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind with no single source. The nested bindings are
                // invalidated too, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        clDays.invalidateAll();
        clInterval.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock that guards every write to mDirtyFlags; the
        // nested bindings are asked afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clDays.hasPendingBindings()) {
            return true;
        }
        if (clInterval.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        return true;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clDays.setLifecycleOwner(lifecycleOwner);
        clInterval.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change was recorded so it can request a rebind;
        // unknown local field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeClInterval((com.belsatro.databinding.ItemTakingPillsSchemeIntervalBinding) object, fieldId);
            case 1 :
                return onChangeClDays((com.belsatro.databinding.ItemTakingPillsSchemeDaysBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClInterval(com.belsatro.databinding.ItemTakingPillsSchemeIntervalBinding ClInterval, int fieldId) {
        // Only fieldId 0 counts. For example, a change from clInterval with fieldId 0 sets bit
        // 0x1, and hasPendingBindings then returns true until executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClDays(com.belsatro.databinding.ItemTakingPillsSchemeDaysBinding ClDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run, so a change
            // reported while they run sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clDays);
        executeBindingsOn(clInterval);
    }
    /* flag mapping
        flag 0 (0x1L): clInterval
        flag 1 (0x2L): clDays
        flag 2 (0x4L): null
    flag mapping end*/
}
