/*
 * Swaps the content of one ViewGroup between screen-state layouts, with one layout for each state
 * class. showView either reuses the binding already shown or clears the container and inflates a
 * new one through the supplied factory. currentType and currentView always change together, only
 * on the inflate path, so they stay matched for the next call. onStateChanged sees every inflating
 * transition, with the previous and the new state.
 */
package com.ixrevan.sns.internal.core.presentation.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import binding.ScreenBinding;

import com.ixrevan.sns.core.presentation.base.BaseScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentViewSwitcher {

    /**
     * The state whose layout is in the container; it stays null until the first inflation, so the
     * first showView call always inflates.
     */
    public BaseScreen.ScreenState currentType;

    /**
     * The binding for currentType; a null here makes a same-class call return null instead of
     * re-inflating.
     */
    public ScreenBinding currentView;

    public final ViewGroup container;

    /**
     * Called with (previous state, new state) on each inflation, and can be null.
     */
    public final Function2 onStateChanged;

    public ContentViewSwitcher(ViewGroup viewGroup, Function2 onStateChanged) {
        this.container = viewGroup;
        this.onStateChanged = onStateChanged;
    }

    /**
     * Fills the optional callbacks from the mask: bit 4 clears onCreated and bit 8 clears onShown,
     * so a mask of 12 shows the view with neither callback; other bits and obj are ignored.
     */
    public static ScreenBinding showView$default(ContentViewSwitcher contentViewSwitcher, BaseScreen.ScreenState screenState, Function2 binding, Function1 onCreated, Function1 onShown, int i, Object obj) {
        if ((i & 4) != 0) {
            onCreated = null;
        }
        if ((i & 8) != 0) {
            onShown = null;
        }
        return contentViewSwitcher.showView(screenState, binding, onCreated, onShown);
    }

    // Reuses the current view while the state keeps its type, otherwise inflates a new one into the container
    public final ScreenBinding showView(BaseScreen.ScreenState currentType, Function2 binding, Function1 onCreated, Function1 onShown) {
        BaseScreen.ScreenState screenState = this.currentType;
        // Only the class is compared, so two states of one class with different data share the
        // existing binding and only trigger onShown.
        if (screenState != null && screenState.getClass() == currentType.getClass()) {
            ScreenBinding view = this.currentView;
            if (view != null) {
                if (onShown != null) {
                    onShown.invoke(view);
                }
                return view;
            }
        } else {
            ViewGroup container = this.container;
            if (container != null) {
                // Views are cleared before inflating, so the container never holds the old and new
                // layouts together.
                container.removeAllViews();
                ScreenBinding newView = (ScreenBinding) binding.invoke(LayoutInflater.from(this.container.getContext()), this.container);
                Function2 listener = this.onStateChanged;
                if (listener != null) {
                    // Runs before the fields are updated, so the listener still sees the old state
                    // on the first argument, or null on the first call.
                    listener.invoke(this.currentType, currentType);
                }
                this.currentType = currentType;
                this.currentView = newView;
                // onCreated runs once for each inflation and always before onShown.
                if (newView != null) {
                    if (onCreated != null) {
                        onCreated.invoke(newView);
                    }
                    if (onShown != null) {
                        onShown.invoke(newView);
                    }
                }
                return newView;
            }
        }
        return null;
    }
}
