/*
 * Click listener that reads the Integer selection_type tag from the clicked view and passes it on.
 * Kind 0 sends it to the TimePickerView's g listener with true; any other kind sends it to s_2.a.
 */
package com.google.android.material.timepicker;

import android.view.View;

import com.litefinance.cabinet.R;

public final class u_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public u_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0: {
                n_2 timePickerListener = ((TimePickerView) b).g;
                if (timePickerListener != null) {
                    timePickerListener.d((Integer) view.getTag(R.id.selection_type), true);
                }
                return;
            }
            default: {
                s_2 controller = (s_2) b;
                // The clicked view must carry an Integer tag, since a missing tag fails when
                // unboxed into a's int parameter.
                controller.a((Integer) view.getTag(R.id.selection_type));
                return;
            }
        }
    }
}
