/*
 * Holds the arguments of one StatusComponents.showCard call and repeats that call when invoked
 * with a composer. The second invoke argument is cast to Integer but its value is not read.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final k6.o_2 modifier;
    public final x6.a_2 icon;
    public final k6.r_2 padding;
    public final float spacing;
    public final int flags;
    public final int changedMask;

    /**
     * fontSize is kept as flags and extra as spacing. flags later feeds the packed changed value,
     * while changedMask is passed through untouched.
     */
    public RowLambda(String title, String description, k6.o_2 modifier, x6.a_2 drawable, k6.r_2 contentPadding, float extra, int fontSize, int changedMask) {
        this.title = title;
        this.subtitle = description;
        this.modifier = modifier;
        this.icon = drawable;
        this.padding = contentPadding;
        this.spacing = extra;
        this.flags = fontSize;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        c2.n_2 composer = (c2.n_2) p1;
        ((Integer) p2).intValue();
        // flags | 1 sets the lowest bit before c2.b_2.F; for example, flags = 6 becomes 7.
        StatusComponents.showCard(this.title, this.subtitle, this.modifier, icon, padding, this.spacing, composer, c2.b_2.F(this.flags | 1), this.changedMask);
        return Unit.INSTANCE;
    }
}
