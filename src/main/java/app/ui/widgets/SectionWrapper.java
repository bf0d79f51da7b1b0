/*
 * Holds the arguments of one SectionLayout.showLayout call. When invoked with a composer and an
 * Integer, it repeats that call with c2.b_2.F(1) as the flags.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionWrapper implements Function2 {
    public final String title;
    public final k6.o_2 modifier;
    public final String subtitle;
    public final String label;
    public final x6.a_2 labelColor;
    public final Function2 content;
    public final k6.r_2 icon;
    public final x6.a_2 iconTint;
    /**
     * Same value as showLayout's f, which SectionContent uses as the gap between parts.
     */
    public final float padding;

    public SectionWrapper(String str, k6.o_2 modifier, String str2, String str3, x6.a_2 contentColor, Function2 function2, k6.r_2 painter, x6.a_2 contentColor2, float f, int i) {
        this.title = str;
        this.modifier = modifier;
        this.subtitle = str2;
        this.label = str3;
        this.labelColor = contentColor;
        this.content = function2;
        this.icon = painter;
        this.iconTint = contentColor2;
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = c2.b_2.F(1);
        SectionLayout.showLayout(this.title, this.modifier, this.subtitle, this.label, this.labelColor, this.content, this.icon, this.iconTint, this.padding, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
