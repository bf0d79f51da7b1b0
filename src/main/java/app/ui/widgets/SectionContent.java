/*
 * Fills a column with up to four parts in fixed order: the optional content lambda, a header row
 * built from HeaderContent, an optional label and an optional icon. One
 * ServiceLocator.spacer(spacing) separates neighbouring parts, placed after the content and before
 * the label and the icon. With all optional parts null, only the header is drawn.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.text3.o0_2;

import app.util3.d9_2;
import app.util3.g9_2;

public final class SectionContent implements kotlin.jvm.functions.Function3 {
    public final Function2 content;
    public final float spacing;
    public final String label;
    public final x6.a_2 labelColor;
    /**
     * Passed to w6.c_2 for the label; SectionLayout sets it to 1 in right-to-left layouts and 2
     * otherwise, the opposite of mode.
     */
    public final int labelStyle;
    public final k6.r_2 icon;
    public final x6.a_2 iconTint;
    public final String title;
    /**
     * Passed to HeaderContent as its level: 2 in right-to-left layouts, 1 otherwise.
     */
    public final int mode;
    public final String subtitle;

    public SectionContent(Function2 function2, float f, String str, x6.a_2 contentColor, int i, k6.r_2 painter, x6.a_2 contentColor2, String str2, int i2, String str3) {
        this.content = function2;
        this.spacing = f;
        this.label = str;
        this.labelColor = contentColor;
        this.labelStyle = i;
        this.icon = painter;
        this.iconTint = contentColor2;
        this.title = str2;
        this.mode = i2;
        this.subtitle = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k6.e_2 colorFilter;
        s6.s_2 columnScope = (s6.s_2) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        ((Integer) obj3).getClass();
        Function2 function2 = this.content;
        if (function2 != null) {
            composer.d0(-1559349475);
            function2.invoke(composer, 0);
            ServiceLocator.spacer(this.spacing, 0, composer, null);
        } else {
            composer.d0(-1560865592);
        }
        composer.q(false);
        // Throws NullPointerException if the column scope passed in is null.
        columnScope.getClass();
        android.support.v4.media.session.a_2.a(new s6.u_2(x6.d_2.a), 0, 0, k2.c_2.e(1958999588, true, new HeaderContent(this.title, this.mode, this.subtitle), composer), composer, 3072, 6);
        String str = this.label;
        if (str != null) {
            composer.d0(-1558622680);
            ServiceLocator.spacer(this.spacing, 0, composer, null);
            // Same derived style as HeaderContent's subtitle: typography.j copied with d9_2.c(10).
            o0_2 textStyle = o0_2.a(WidgetTheme.typography.j, 0L, d9_2.c(10), null, null, 0L, 0L, null, 16777213);
            ServiceLocator.text(str, null, textStyle, this.labelColor, new w6.c_2(this.labelStyle), 1, composer, 196608, 2);
        } else {
            composer.d0(-1560865592);
        }
        composer.q(false);
        k6.r_2 painter = this.icon;
        if (painter != null) {
            composer.d0(-1558377842);
            ServiceLocator.spacer(this.spacing, 0, composer, null);
            x6.a_2 contentColor = this.iconTint;
            // A null iconTint draws the icon with no colour filter rather than a default tint.
            if (contentColor != null) {
                colorFilter = new k6.e_2(new k6.s_2(contentColor));
            } else {
                colorFilter = null;
            }
            g9_2.a(painter, null, c8.u_2.f(SectionLayout.iconSize), 0, colorFilter, composer, 32816, 8);
        } else {
            composer.d0(-1560865592);
        }
        composer.q(false);
        return Unit.INSTANCE;
    }
}
