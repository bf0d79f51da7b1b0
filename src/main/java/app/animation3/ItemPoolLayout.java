/*
 * A zero-size view group that hosts a bounded pool of ItemView children and hands out one view per
 * Recyclable key. acquireView returns the view already bound to the key if there is one. Otherwise
 * it takes a free view, or grows the pool up to poolSize views. Once the pool is full, it takes
 * over views round-robin and recycles their previous keys. The two maps in ItemViewMaps keep the
 * key-to-view and view-to-key bindings in step. Measure and layout do nothing and layout requests
 * are dropped.
 */
package app.animation3;

import android.content.Context;
import android.view.ViewGroup;

import com.litefinance.cabinet.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import collections.CollectionIndexKt;
import viewmaps.ItemViewMaps;

public final class ItemPoolLayout extends ViewGroup {

    /**
     * Views free for reuse, taken from the front; this list starts with the single view made in
     * the constructor.
     */
    public final ArrayList recycledViews;
    public final ItemViewMaps maps;
    /**
     * Index in views of the next view to create or take over; it wraps to 0 after poolSize - 1.
     */
    public int nextSlot;
    public final int poolSize;
    public final ArrayList views;

    public ItemPoolLayout(Context context) {
        super(context);
        this.poolSize = 5;
        this.views = new ArrayList();
        this.recycledViews = new ArrayList();
        this.maps = new ItemViewMaps();
        setClipChildren(false);
        // The pool starts with one view already in both lists, which is why nextSlot starts at 1
        // rather than 0.
        ItemView view = new ItemView(context);
        addView(view);
        this.views.add(view);
        this.recycledViews.add(view);
        this.nextSlot = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    public final ItemView acquireView(Recyclable key) {
        ItemViewMaps itemViewMapsVar = this.maps;
        LinkedHashMap keyToView = (LinkedHashMap) itemViewMapsVar.keyToView;
        // keyToView and keyToViewMap are the same map, read twice.
        LinkedHashMap keyToViewMap = (LinkedHashMap) itemViewMapsVar.keyToView;
        LinkedHashMap viewToKey = (LinkedHashMap) itemViewMapsVar.viewToKey;

        ItemView view = (ItemView) keyToView.get(key);
        if (view != null) {
            return view;
        }

        ArrayList recycledViews = this.recycledViews;
        // Null when the free list is empty, which sends control to the grow-or-steal branch.
        ItemView recycled = (ItemView) (recycledViews.isEmpty() ? null : recycledViews.remove(0));

        if (recycled == null) {
            // Grow the pool until it is full, then take over the views in round-robin order
            if (this.nextSlot > CollectionIndexKt.lastIndex(this.views)) {
                // Example: with poolSize 5 and three views, nextSlot 3 exceeds lastIndex 2, so a
                // fourth view is created and added as a child.
                ItemView newView = new ItemView(getContext());
                addView(newView);
                this.views.add(newView);
                recycled = newView;
            } else {
                ItemView existingView = (ItemView) this.views.get(this.nextSlot);
                // The taken-over view's current key is told to recycle, and both of its bindings
                // are removed before reuse, so neither map keeps a stale pairing.
                Recyclable boundKey = (Recyclable) viewToKey.get(existingView);
                if (boundKey != null) {
                    boundKey.recycle();
                    ItemView existingBinding = (ItemView) keyToViewMap.get(boundKey);
                    if (existingBinding != null) {
                        viewToKey.remove(existingBinding);
                    }
                    keyToViewMap.remove(boundKey);
                    existingView.reset();
                }
                recycled = existingView;
            }
            // Trace with poolSize 5: fresh requests create views at slots 1 to 4, nextSlot then
            // wraps to 0, and the sixth new key takes over views[0].
            if (this.nextSlot < this.poolSize - 1) {
                this.nextSlot++;
            } else {
                this.nextSlot = 0;
            }
        }

        // Both directions are bound together, so the maps stay inverse to each other.
        keyToViewMap.put(key, recycled);
        viewToKey.put(recycled, key);
        return recycled;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures as zero by zero, whatever the specs.
        setMeasuredDimension(0, 0);
    }

    /**
     * Left empty, so changes in the children never send layout requests up the hierarchy.
     */
    @Override
    public final void requestLayout() {
    }
}
