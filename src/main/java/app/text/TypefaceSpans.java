/*
 * Wraps a Typeface in an Android TypefaceSpan so it can style a range of text.
 */
package app.text;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpans {
    public static TypefaceSpan typefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
