/*
 * Text view set in the sans-serif-medium typeface. setTextInBg hands new text to
 * PrecomputedTextCompat so its layout is measured off the UI thread. It uses plain setText instead
 * when DeviceFlags asks for that or when the precompute path throws.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import ij.DeviceFlags;

public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);

        applyMediumTypeface();
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyMediumTypeface();
    }

    private void applyMediumTypeface() {
        // Any failure is swallowed, and the view keeps its default typeface.
        try {
            setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } catch (Exception ignored) {}
    }

    /**
     * Equal text returns early, so repeated values are not recomputed. Example: with "3" shown,
     * passing "3" returns at once, while passing "4" schedules a precomputed layout.
     */
    public void setTextInBg(CharSequence text) {
        if(DeviceFlags.shouldSetTextDirectly()) {
            setText(text);
            return;
        }

        boolean needSetSimpleText;
        try {
            // Null new text is dropped here and also never reaches the fallback setText.
            if(getText() == null
                    || text == null
                    || getText().equals(text)) {
                return;
            }

            if(!getText().equals(text)) {
                // Text layout is precomputed off the UI thread
                setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(this), null));
            }

            needSetSimpleText = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            needSetSimpleText = true;
        }

        if(needSetSimpleText && text != null) {
            try {
                setText(text);
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
