/*
 * Holds two text drawing helpers: one paints a paragraph's items top to bottom on a draw scope,
 * the other maps a 0–1 alpha onto a TextPaint. The shared false state is what VisibilityCallback
 * installs when loading fails.
 */
package app.text;

import android.text.TextPaint;

import app.graphics.draw.DrawStyle;
import app.graphics.paint.BrushValue;
import app.graphics.paint.DrawScope;
import app.graphics.paint.ShadowValue;
import app.text3.Paragraph;
import app.text3.ParagraphItem;

import java.util.ArrayList;

import ui.style.TextDecorationHolder;

public abstract class TextPaintUtils {
    public static final ConstantState falseState = new ConstantState(false);

    public static final void paintParagraphs(Paragraph paragraph, DrawScope drawScope, BrushValue brushValue, float f, ShadowValue shadowValue, TextDecorationHolder textDecorationHolder, DrawStyle drawStyle) {
        ArrayList arrayList = paragraph.items;
        int size = arrayList.size();
        // Items are painted in list order with the same brush, alpha, shadow, decoration and
        // style; an empty list paints nothing and translates nothing.
        for (int i2 = 0; i2 < size; i2++) {
            ParagraphItem paragraphItem = (ParagraphItem) arrayList.get(i2);
            paragraphItem.content.paint(drawScope, brushValue, f, shadowValue, textDecorationHolder, drawStyle);
            // move down by the painted paragraph's height
            drawScope.translate(0.0f, paragraphItem.content.getHeight());
        }
    }

    public static final void setPaintAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint's alpha untouched; other values are clamped to 0–1 and scaled, e.g.
        // 0.5 gives round(127.5) = 128 and 1.7 gives 255.
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            if (f > 1.0f) {
                f = 1.0f;
            }
            textPaint.setAlpha(Math.round(f * 255));
        }
    }
}
