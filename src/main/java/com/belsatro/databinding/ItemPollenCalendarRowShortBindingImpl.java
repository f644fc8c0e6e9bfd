/*
 * Binds the short pollen calendar row: seven month images, March to September, inside a root
 * LinearLayout, with no title and no data bound. The public constructor has mapBindings walk the
 * view tree once into an 8-slot array using the static id-to-slot map and passes each view to the
 * superclass fields. invalidateAll marks the binding dirty and requests a rebind; executeBindings
 * only clears the flags, so hasPendingBindings turns false after one pass.
 */
package com.belsatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

/**
 * Concrete binding for item_pollen_calendar_row_short. It has no variables or observable fields.
 */
public class ItemPollenCalendarRowShortBindingImpl extends ItemPollenCalendarRowShortBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so 7 ids need an array of 8.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot; ivMarch sits in slot 1, so bindings[1] is the fifth view
        // argument in the constructor.
        sViewsWithIds.put(R.id.ivMarch, 1);
        sViewsWithIds.put(R.id.ivApril, 2);
        sViewsWithIds.put(R.id.ivMay, 3);
        sViewsWithIds.put(R.id.ivJune, 4);
        sViewsWithIds.put(R.id.ivJuly, 5);
        sViewsWithIds.put(R.id.ivAugust, 6);
        sViewsWithIds.put(R.id.ivSeptember, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPollenCalendarRowShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8; an id missing from the layout leaves its slot null, and
        // the cast passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPollenCalendarRowShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        // Slot 0 is the root LinearLayout itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass, which only replaces the all-ones starting flags with 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables, so the lowest bit alone marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so the pass it schedules can take the lock in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; before the first pass the flags start at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so nothing is stored, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
