/*
 * Handles double taps on a TimePickerView by driving its h dialog fragment when one is set.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class v_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public v_2(TimePickerView timePickerView) {
        a = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        i_2 timePickerDialogFragment = a.h;
        if (timePickerDialogFragment != null) {
            timePickerDialogFragment.f1 = 1;
            timePickerDialogFragment.F0(timePickerDialogFragment.d1);
            timePickerDialogFragment.T0.d();
            return true;
        }
        return false;
    }
}
