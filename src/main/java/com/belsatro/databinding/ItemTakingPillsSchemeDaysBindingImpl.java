/*
 * Builds the concrete binding for the days layout by finding all of its views in one pass over the
 * view tree and handing them to the abstract parent. A static table maps each view id to a slot in
 * the array that mapBindings fills, and slot 0 holds the root ConstraintLayout. No variables are
 * stored and no fields are observed. The dirty flag only records that one rebind is pending after
 * construction, and executeBindings clears it.
 */
package com.belsatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

public class ItemTakingPillsSchemeDaysBindingImpl extends ItemTakingPillsSchemeDaysBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indices into the bindings array. Slot 0 is reserved for the root, so ids
        // start at 1, and the array passed to mapBindings has 9 slots (0 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEveryDay, 1);
        sViewsWithIds.put(R.id.btnMon, 2);
        sViewsWithIds.put(R.id.btnTue, 3);
        sViewsWithIds.put(R.id.btnWed, 4);
        sViewsWithIds.put(R.id.btnTh, 5);
        sViewsWithIds.put(R.id.btnFri, 6);
        sViewsWithIds.put(R.id.btnSat, 7);
        sViewsWithIds.put(R.id.btnSun, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTakingPillsSchemeDaysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 9-slot array, using sViewsWithIds to place
        // each view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTakingPillsSchemeDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example, btnFri
        // is slot 6, btnMon is slot 2 and tvEveryDay is slot 1. A localFieldCount of 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (AppCompatToggleButton) bindings[6]
            , (AppCompatToggleButton) bindings[2]
            , (AppCompatToggleButton) bindings[7]
            , (AppCompatToggleButton) bindings[8]
            , (AppCompatToggleButton) bindings[5]
            , (AppCompatToggleButton) bindings[3]
            , (AppCompatToggleButton) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root so the binding
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag used here. requestRebind is called after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending. Right after construction the flags are
            // 1, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
