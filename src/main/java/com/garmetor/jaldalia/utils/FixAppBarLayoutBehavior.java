/*
 * App bar behavior that lets the base class handle each nested scroll and pre-scroll step first.
 * It then checks whether a non-touch scroll has reached an edge of the app bar's range, and if so
 * calls ViewCompat.P0 on the scrolling target with type 1.
 */
package com.garmetor.jaldalia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        stopFlingAtEdge(dyUnconsumed, appBarLayout, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // Here the full requested dy is checked, not an unconsumed remainder.
        stopFlingAtEdge(dy, child, target, type);
    }

    private void stopFlingAtEdge(int yUnconsumed, AppBarLayout appBarLayout, View target, int type) {
        // type 1 is the non-touch (fling) scroll
        if (type == 1) {
            int currentOffset = E();

            // An edge is a negative delta while currentOffset is 0, or a positive delta while
            // currentOffset equals minus the total scroll range. With a 200 px range, a positive
            // delta at offset -200 matches.
            boolean flingEdge =
                    (yUnconsumed < 0 && currentOffset == 0) || (yUnconsumed > 0 && currentOffset == -appBarLayout.getTotalScrollRange());

            if (flingEdge) {
                ViewCompat.P0(target, 1);
            }
        }
    }
}
