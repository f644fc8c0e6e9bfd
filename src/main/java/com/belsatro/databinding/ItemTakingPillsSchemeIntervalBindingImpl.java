/*
 * Builds the concrete binding for the interval layout. It finds all ten views in one pass and
 * passes nine of them to the abstract parent, keeping the root ConstraintLayout itself. A static
 * table gives each view id a slot in the array filled by mapBindings. No variables are stored and
 * no fields are observed. The dirty flag only marks the single rebind requested at construction
 * until executeBindings clears it.
 */
package com.belsatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;
import com.nex3z.flowlayout.FlowLayout;

public class ItemTakingPillsSchemeIntervalBindingImpl extends ItemTakingPillsSchemeIntervalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the nine ids take slots 1 to 9, and mapBindings is
        // given an array length of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMinus, 1);
        sViewsWithIds.put(R.id.etInterval, 2);
        sViewsWithIds.put(R.id.btnPlus, 3);
        sViewsWithIds.put(R.id.flow, 4);
        sViewsWithIds.put(R.id.btnDays, 5);
        sViewsWithIds.put(R.id.btnWeeks, 6);
        sViewsWithIds.put(R.id.btnMonth, 7);
        sViewsWithIds.put(R.id.tvSchemeDescription, 8);
        sViewsWithIds.put(R.id.view2, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTakingPillsSchemeIntervalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 10-slot array, placing each id-bearing
        // view at its table slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTakingPillsSchemeIntervalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnDays
        // comes from slot 5, btnMinus from slot 1 and view2 from slot 9. A localFieldCount of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (AppCompatToggleButton) bindings[5]
            , (AppCompatButton) bindings[1]
            , (AppCompatToggleButton) bindings[7]
            , (AppCompatButton) bindings[3]
            , (AppCompatToggleButton) bindings[6]
            , (EditText) bindings[2]
            , (FlowLayout) bindings[4]
            , (TextView) bindings[8]
            , (View) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0. requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is pending. After construction they are 1, so this
            // returns true until executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there is nothing to evaluate or push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
