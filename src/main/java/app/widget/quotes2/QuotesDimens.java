package app.widget.quotes2;

import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.math.BigDecimal;

public abstract class QuotesDimens {

    public static final float sizeHeading = 16;
    public static final float sizeSmall = 12;
    /**
     * sizeCaption follows sizeSmall and sizePrice follows sizeHeading.
     */
    public static final float sizeCaption = sizeSmall;
    public static final float spacingSmall = 4;
    public static final float spacingLarge = 24;
    public static final float sizePrice = sizeHeading;
    public static final BigDecimal maxPrice = new BigDecimal("99.99");

    // Measures the text at the given sp size and returns its width in dp.
    public static final float measureTextDp(
            TextPaint textPaint, DisplayMetrics displayMetrics, String str, float f) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. This call overwrites the text size on the caller's
        // paint.
        textPaint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, displayMetrics));
        // Rounded up to whole pixels first, so 45.2 px at density 2 gives 23 dp.
        return ((float) Math.ceil(textPaint.measureText(str))) / displayMetrics.density;
    }
}
