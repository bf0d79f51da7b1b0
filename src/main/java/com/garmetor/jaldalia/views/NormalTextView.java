/*
 * A text view whose setTextInBg either sets text directly when DeviceFlags.useSyncText is on, or
 * hands a PrecomputedTextCompat future to setTextFuture, falling back to plain setText if that
 * path throws.
 */
package com.garmetor.jaldalia.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import utils.DeviceFlags;

public class NormalTextView extends AppCompatTextView {
    public NormalTextView(Context context) {
        super(context);
    }

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha without an offscreen layer.
        return false;
    }

    public void setTextInBg(final CharSequence text) {
        if (DeviceFlags.useSyncText()) {
            setText(text);
            return;
        }

        boolean wasException = false;
        try {
            // A null current or new text, or an unchanged one, returns without touching the view,
            // so null never clears the text on this path.
            if ((getText() != null)
                    && (text != null)
                    && (!getText().equals(text))) {
                if (!getText().equals(text)) {
                    // A null executor leaves the background work to the library's own executor;
                    // the future is awaited when the view is next measured.
                    setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(this), null));
                }
            } else {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            wasException = true;
        }

        //при ошибке устанавливаем текст синхронно
        if (wasException && (text != null)) {
            try {
                setText(text);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
