/*
 * A charting surface that, at the start of every touch gesture, asks its parent to stop
 * intercepting that gesture's events, so a scrolling container around it cannot take over drags
 * meant for the chart.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixvevio.charting.visuals.IxveVioSurface;

public class TouchLockIxveVioSurface extends IxveVioSurface {

    public TouchLockIxveVioSurface(Context context) {
        super(context);

    }

    public TouchLockIxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TouchLockIxveVioSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the down event asks; the request lasts until the gesture ends.
        if (getParent() != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }


}
