/*
 * Concrete binding for the pill-dosage sheet. The static table maps fifteen view ids to slots 1 to
 * 15, and mapBindings fills a sixteen-slot array from the root, with slot 0 holding the root
 * ConstraintLayout. The private constructor hands each slot to the superclass in its parameter
 * order. The layout binds no variables or observable fields, so the dirty-flag methods only track
 * whether a rebind is pending, and executeBindings just clears that flag.
 */
package com.belsatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

public class BottomsheetTakingPillsDosageBindingImpl extends BottomsheetTakingPillsDosageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDosage, 1);
        sViewsWithIds.put(R.id.btnMinus, 2);
        sViewsWithIds.put(R.id.etDosage, 3);
        sViewsWithIds.put(R.id.btnPlus, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.flow, 6);
        sViewsWithIds.put(R.id.btnTablet, 7);
        sViewsWithIds.put(R.id.btnCapsule, 8);
        sViewsWithIds.put(R.id.btnAmpoule, 9);
        sViewsWithIds.put(R.id.btnSpray, 10);
        sViewsWithIds.put(R.id.btnInhalation, 11);
        sViewsWithIds.put(R.id.btnNebula, 12);
        sViewsWithIds.put(R.id.btnMl, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.btnSave, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomsheetTakingPillsDosageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomsheetTakingPillsDosageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table, not the parameter order: btnAmpoule is slot 9 and is
        // passed first, btnCapsule is slot 8 and is passed second. Reordering the table without
        // changing these indexes would hand a view to the wrong field or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.nex3z.flowlayout.FlowLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root view is cleared before setRootTag, which records this binding on
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each call sets the single flag bit 0x1 and requests a rebind; the lock keeps
                // this write and the reset in executeBindings from interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
