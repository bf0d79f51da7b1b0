/*
 * Stops ancestors from intercepting touch gestures that start on this frame while locked, the
 * default; on each ACTION_DOWN it tells the parent whether interception is allowed for that
 * gesture.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchLockFrameLayout extends FrameLayout {

    private boolean locked;

    public TouchLockFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        locked = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (getParent() != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            getParent().requestDisallowInterceptTouchEvent(locked);
        }


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes effect from the next gesture, since the flag is only sent on ACTION_DOWN.
     */
    public void setLock(boolean locked) {

        this.locked = locked;
    }
}
