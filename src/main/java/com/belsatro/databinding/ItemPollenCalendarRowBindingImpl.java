/*
 * Binds the pollen calendar row: a title and seven month images, March to September, inside a root
 * LinearLayout, with no data bound to them. The public constructor has mapBindings walk the view
 * tree once into a 9-slot array using the static id-to-slot map, then hands each view to the
 * superclass fields. invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings turns false after one pass.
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
 * Concrete binding for item_pollen_calendar_row. It has no variables or observable fields.
 */
public class ItemPollenCalendarRowBindingImpl extends ItemPollenCalendarRowBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so 8 ids need an array of 9.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; tvTitle lands in bindings[1], which is
        // why the constructor passes bindings[1] as the TextView.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivMarch, 2);
        sViewsWithIds.put(R.id.ivApril, 3);
        sViewsWithIds.put(R.id.ivMay, 4);
        sViewsWithIds.put(R.id.ivJune, 5);
        sViewsWithIds.put(R.id.ivJuly, 6);
        sViewsWithIds.put(R.id.ivAugust, 7);
        sViewsWithIds.put(R.id.ivSeptember, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPollenCalendarRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9; a view whose id is not in the layout leaves its slot
        // null, and the cast passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPollenCalendarRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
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
        // requestRebind runs outside the lock, so the pass it schedules can take the lock itself
        // in executeBindings.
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
        // There are no observable fields, so no change ever requests a rebind.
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
