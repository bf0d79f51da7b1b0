/*
 * Draws a title and, when subtitle is non-null, a spacer and then the subtitle, both through
 * ServiceLocator.text. Both texts get WidgetColors.textColor, a fill s6.u_2 and w6.c_2(level);
 * SectionContent builds this with level 2 for right-to-left layouts and 1 otherwise.
 */
package app.ui.widgets;

import kotlin.Unit;

import app.text3.o0_2;

import app.util3.d9_2;

public final class HeaderContent implements kotlin.jvm.functions.Function3 {
    public final String title;
    public final int level;
    public final String subtitle;

    public HeaderContent(String str, int i, String str2) {
        this.title = str;
        this.level = i;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s6.h_2 rowScope = (s6.h_2) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        ((Integer) obj3).getClass();
        j60.c_2 typography = WidgetTheme.typography;
        o0_2 titleStyle = typography.j;
        WidgetTheme.INSTANCE.getClass();
        r6.b_2 textColor = WidgetColors.textColor;
        x6.e_2 fill = x6.e_2.a;
        s6.u_2 titleModifier = new s6.u_2(fill);
        int level = this.level;
        w6.c_2 textAlign = new w6.c_2(level);
        ServiceLocator.text(this.title, titleModifier, titleStyle, textColor, textAlign, 1, composer, 196608, 0);
        String str = this.subtitle;
        if (str != null) {
            // Each branch calls d0 with its own key and the single q(false) below follows either
            // one, so keep that pairing when adding branches.
            composer.d0(541393789);
            ServiceLocator.compactSpacer(4, 6, composer, null);
            // The subtitle style is a copy of the title's typography.j, made by o0_2.a with
            // d9_2.c(10) as its second argument.
            o0_2 subtitleStyle = o0_2.a(typography.j, 0L, d9_2.c(10), null, null, 0L, 0L, null, 16777213);
            ServiceLocator.text(str, new s6.u_2(fill), subtitleStyle, textColor, new w6.c_2(level), 1, composer, 196608, 0);
        } else {
            composer.d0(539496062);
        }
        composer.q(false);
        return Unit.INSTANCE;
    }
}
