/*
 * A web view that, on each ACTION_DOWN, asks its parent not to intercept the rest of the gesture,
 * so scrolls and touches stay with the page.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchLockWebView extends LFAdvancedWebView {

    public TouchLockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (getParent() != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }
}
