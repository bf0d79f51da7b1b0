/*
 * Text input that right-aligns its text when the isRTL boolean resource is true, applied once by
 * each constructor.
 */
package com.garmetor.jaldalia.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.google.android.material.textfield.TextInputEditText;
import com.litefinance.cabinet.R;

public class LightInputEditText extends TextInputEditText {

    public LightInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyRtlGravity();
    }

    public LightInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyRtlGravity();
    }

    /**
     * Gravity.RIGHT is absolute, so the text stays right-aligned whatever the layout direction;
     * when isRTL is false the inherited gravity is left unchanged.
     */
    @SuppressLint("RtlHardcoded")
    private void applyRtlGravity() {
        if(getResources().getBoolean(R.bool.isRTL))
            setGravity(Gravity.RIGHT);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
