/*
 * Wraps one call to WidgetComposables.labelBlock as a two-argument function: the constructor keeps
 * labelBlock's title, subtitle, style, spacing, alignment and modifier, and invoke repeats that
 * call on the composer it receives.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.text3.o0_2;

public final class ItemLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final o0_2 style;
    public final float size;
    public final int maxLines;
    public final k6.o_2 modifier;

    public ItemLambda(String title, String description, o0_2 titleStyle, float extra, int fontSize, k6.o_2 modifier, int changed) {
        this.title = title;
        this.subtitle = description;
        this.style = titleStyle;
        this.size = extra;
        // maxLines holds labelBlock's alignment argument, since labelBlock passes alignment in
        // this position.
        this.maxLines = fontSize;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        c2.n_2 composerInstance = (c2.n_2) composer;
        ((Integer) changed).intValue();
        // The second argument is only cast to Integer, so null or a non-Integer throws. The
        // changed value sent is always c2.b_2.F(1).
        WidgetComposables.labelBlock(this.title, this.subtitle, this.style, this.size, this.maxLines, this.modifier, composerInstance, c2.b_2.F(1));
        return Unit.INSTANCE;
    }
}
