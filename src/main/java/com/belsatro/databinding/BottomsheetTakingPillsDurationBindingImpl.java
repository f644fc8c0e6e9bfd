/*
 * Concrete binding for bottomsheet_taking_pills_duration, built by walking the inflated view tree
 * once and handing the twelve found views up to BottomsheetTakingPillsDurationBinding. The layout
 * has no variables and no observed fields, so the rebinding cycle reduces to a single dirty bit:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it. Every read and write of mDirtyFlags is done while synchronized on this.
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

public class BottomsheetTakingPillsDurationBindingImpl extends BottomsheetTakingPillsDurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a new binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is left for the
        // root layout, which is why the indices start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDuration, 1);
        sViewsWithIds.put(R.id.btnMinus, 2);
        sViewsWithIds.put(R.id.etDuration, 3);
        sViewsWithIds.put(R.id.btnPlus, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.flow, 6);
        sViewsWithIds.put(R.id.btnDays, 7);
        sViewsWithIds.put(R.id.btnWeeks, 8);
        sViewsWithIds.put(R.id.btnMonth, 9);
        sViewsWithIds.put(R.id.btnYears, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }

    public BottomsheetTakingPillsDurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomsheetTakingPillsDurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the layout observes nothing; each cast index matches the slot
        // registered for that id in sViewsWithIds, for example bindings[7] is btnDays and
        // bindings[12] is btnSave.
        super(bindingComponent, root, 0
            , (AppCompatToggleButton) bindings[7]
            , (AppCompatButton) bindings[2]
            , (AppCompatToggleButton) bindings[9]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[12]
            , (AppCompatToggleButton) bindings[8]
            , (AppCompatToggleButton) bindings[10]
            , (EditText) bindings[3]
            , (FlowLayout) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass for the freshly built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

}
