/*
 * Creates the course video binding by mapping the root and ten views by id into an eleven-slot
 * array, then passing seven of them to the base class fields. There is no model: executeBindings
 * only clears the dirty flags and onFieldChange ignores every change. The flag word serves only
 * hasPendingBindings.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.widget.ExoVideoView;

public class ActCourseVideoBindingImpl extends ActCourseVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 10; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.toCutButton, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
        sViewsWithIds.put(R.id.topDivider, 7);
        sViewsWithIds.put(R.id.thumbImage, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
    }

    /**
     * Starts at -1, so the bindings count as pending until executeBindings runs; invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActCourseVideoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ActCourseVideoBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class fields receive slots 3, 2, 1, 10, 9, 7 and 4 in parameter order, so any
        // change to the id table above must keep these indices in step.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ImageView) bindings[2], (ExoVideoView) bindings[1], (ImageView) bindings[10], (RecyclerView) bindings[9], (TextView) bindings[7], (TextView) bindings[4]);
        // Views that are not kept as fields are still type-checked.
        ImageView toCutButton = (ImageView) bindings[5];
        ImageView thumbImageView = (ImageView) bindings[8];
        TextView descriptionTextView = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Marks the binding dirty so that the base class schedules one executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
