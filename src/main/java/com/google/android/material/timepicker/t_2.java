/*
 * Receives checked-state changes from the period toggle group and forwards a checked AM or PM
 * choice into a time model. Kind 0 goes through a TimePickerView's f listener; any other kind goes
 * through an s_2's model.
 */
package com.google.android.material.timepicker;

import com.litefinance.cabinet.R;

public final class t_2 {
    public final int a;
    public final Object b;

    public t_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    // Kind 0 targets a TimePickerView, any other kind an s_2
    public final void a(int checkedId, boolean isChecked) {
        switch (a) {
            case 0: {
                TimePickerView timePickerView = (TimePickerView) b;

                // An unchecked event changes nothing in either branch; only the newly checked
                // button counts.
                if (!isChecked) {
                    int i = TimePickerView.i;
                } else {
                    n_2 timePickerListener = timePickerView.f;
                    if (timePickerListener != null) {
                        // The PM button id maps to 1 and any other id to 0, so checking PM calls
                        // e(1).
                        int sel = checkedId == R.id.material_clock_period_pm_button ? 1 : 0;
                        timePickerListener.b.e(sel);
                    }
                }
                return;
            }
            default: {
                s_2 controller = (s_2) b;
                if (isChecked) {
                    int sel = checkedId == R.id.material_clock_period_pm_button ? 1 : 0;
                    controller.b.e(sel);
                }
                return;
            }
        }
    }
}
