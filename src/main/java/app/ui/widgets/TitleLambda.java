/*
 * Draws one or two lines of text inside a box scope. The text always appears in the caption style
 * with the primary color. Only when secondaryText is not null, a vertical space of size follows,
 * then secondaryText in the given style with the secondary color. Both lines get the same maxLines
 * value wrapped in w6.c_2.
 */
package app.ui.widgets;

import kotlin.Unit;

import app.text3.o0_2;

public final class TitleLambda implements kotlin.jvm.functions.Function3 {
    public final String text;
    public final int maxLines;
    public final String secondaryText;
    public final float size;
    public final o0_2 style;

    public TitleLambda(String description, int maxLines, String str, float lineHeight, o0_2 style) {
        this.text = description;
        this.maxLines = maxLines;
        this.secondaryText = str;
        this.size = lineHeight;
        this.style = style;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        s6.h_2 boxScope = (s6.h_2) p1;
        c2.n_2 composer = (c2.n_2) p2;
        ((Integer) p3).intValue();
        o0_2 calendarTextReduct = MetaTraderOption.typography.captionStyle;
        MetaTraderOption.colors.getClass();
        s6.u_2 alignModifier = new s6.u_2(x6.e_2.a);
        // maxLines carries labelBlock's alignment argument; through sectionItem it is 1, or 2 when
        // isRtl is true.
        ServiceLocator.text(this.text, alignModifier, calendarTextReduct, BarCompanion.primaryTextColor, new w6.c_2(this.maxLines), 0, composer, 0, 32);
        String string = this.secondaryText;
        // A null secondaryText is the only case that skips both the space and the second line.
        if (string != null) {
            composer.d0(1577630401);
            ServiceLocator.verticalSpace(this.size, 0, composer, null);
            s6.u_2 alignModifier2 = new s6.u_2(x6.e_2.a);
            ServiceLocator.text(string, alignModifier2, this.style, BarCompanion.secondaryTextColor, new w6.c_2(this.maxLines), 0, composer, 0, 32);
        } else {
            composer.d0(1574048878);
        }
        // Each branch calls d0 with its own key, and this single q(false) follows both, so the
        // calls stay paired.
        composer.q(false);
        return Unit.INSTANCE;
    }
}
