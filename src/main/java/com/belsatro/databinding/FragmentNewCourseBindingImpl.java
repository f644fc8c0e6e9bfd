/*
 * Concrete data binding for the new-course layout, which has no variables and no expressions to
 * evaluate, so it only wires up views. The constructor lets mapBindings collect the root and nine
 * views with IDs into an array, casts each slot into the superclass fields, tags the root and
 * calls invalidateAll. Dirty-flag handling follows the ViewDataBinding cycle: invalidateAll sets a
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is still set.
 */
package com.belsatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsatro.R;

public class FragmentNewCourseBindingImpl extends FragmentNewCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is left for the root, so
        // header gets slot 1 and btnSave slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tilTitle, 2);
        sViewsWithIds.put(R.id.btnDosage, 3);
        sViewsWithIds.put(R.id.btnStartTime, 4);
        sViewsWithIds.put(R.id.btnScheme, 5);
        sViewsWithIds.put(R.id.btnDuration, 6);
        sViewsWithIds.put(R.id.btnFeatures, 7);
        sViewsWithIds.put(R.id.tilNotes, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewCourseBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the root plus the nine IDs above; sIncludes is null because the table
        // lists no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: btnDosage is slot 3 and goes first because the
        // superclass constructor lists it first. The local field count is 0 since no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[3]
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[6]
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[5]
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[4]
            , (com.belsatro.ui.view.common.ViewCommonHeader) bindings[1]
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[8]
            , (com.belsatro.ui.view.diary.ViewDiarySinglePickable) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so it
        // can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; the initial all-ones value of mDirtyFlags is
                // replaced here during construction.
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
            // Accepts any variableId, stores nothing and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
