/*
 * Lays out one section row inside a row scope from a contentCard, a labelBlock and the optional
 * trailingContent function. The selected flag reverses the order of the card and the label.
 * WidgetComposables.sectionItem builds this lambda and fills selected with its isRtl result, so
 * right-to-left layouts get the card first. The two float values that go with the label's modifier
 * depend on expanded.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.text3.o0_2;

public final class SectionContentLambda implements kotlin.jvm.functions.Function3 {
    public final boolean selected;
    public final boolean enabled;
    public final String label;
    public final n6.d_2 colors;
    public final String description;
    public final boolean expanded;
    public final Function2 trailingContent;
    public final String title;
    public final String subtitle;
    public final o0_2 textStyle;
    public final float iconSize;
    public final int maxLines;
    public final float spacing;

    /**
     * sectionItem fills these slots out of name order: subtitle arrives as label, text as
     * description, elevated as expanded, label as subtitle, extra as iconSize, textAlign as
     * maxLines and padding as spacing.
     */
    public SectionContentLambda(boolean selected, boolean enabled, String label, n6.d_2 colors, String description, boolean expanded, Function2 trailingIcon, String title, String description2, o0_2 titleStyle, float iconSize, int iconColor, float spacing) {
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
        this.colors = colors;
        this.description = description;
        this.expanded = expanded;
        this.trailingContent = trailingIcon;
        this.title = title;
        this.subtitle = description2;
        this.textStyle = titleStyle;
        this.iconSize = iconSize;
        this.maxLines = iconColor;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        s6.s_2 rowScope = (s6.s_2) p1;
        c2.n_2 composer = (c2.n_2) p2;
        ((Integer) p3).intValue();
        float iconOffset = WidgetComposables.iconOffset;
        // In the true branch the order is card, trailing content, label. In the false branch it is
        // label, trailing content, card. Trailing content always sits between the other two.
        if (this.selected) {
            composer.d0(-66067970);
            WidgetComposables.contentCard(this.enabled, this.label, this.colors, this.description, this.expanded, composer, 0);
            // A null trailingContent is allowed. Only a d0 call with a different key runs then, so
            // either way d0 is called once before the shared composer.q(false).
            if (trailingContent == null) {
                composer.d0(-65827132);
            } else {
                composer.d0(967707869);
                Function2 function2 = this.trailingContent;
                function2.invoke(composer, 0);
            }
            composer.q(false);
            // When expanded is true the label gets iconOffset (12) and 0. When it is false both
            // values equal spacing, which is spacingLarge (16) if sectionItem's padding was
            // defaulted.
            float labelPadding = this.expanded ? iconOffset : this.spacing;
            float startPadding = this.expanded ? 0.0f : this.spacing;
            // getClass only dereferences rowScope, so a null scope throws here; the scope is not
            // otherwise used.
            rowScope.getClass();
            WidgetComposables.labelBlock(title, subtitle, this.textStyle, this.iconSize, this.maxLines, b8.g0_2.g(new s6.u_2(x6.d_2.a), 0, labelPadding, startPadding, 0, 9), composer, 0);
            // This outer q(false) pairs with the d0 call that opens the branch; the inner one
            // pairs with the trailing-content d0.
            composer.q(false);
        } else {
            composer.d0(-65380452);
            // This branch swaps the two values into the other argument positions and passes 12 as
            // the final int instead of 9.
            float startPadding2 = this.expanded ? 0.0f : this.spacing;
            float labelPadding2 = this.expanded ? iconOffset : this.spacing;
            rowScope.getClass();
            WidgetComposables.labelBlock(title, subtitle, this.textStyle, this.iconSize, this.maxLines, b8.g0_2.g(new s6.u_2(x6.d_2.a), startPadding2, labelPadding2, 0, 0, 12), composer, 0);
            if (trailingContent == null) {
                composer.d0(-64969052);
            } else {
                composer.d0(967735549);
                Function2 function22 = this.trailingContent;
                function22.invoke(composer, 0);
            }
            composer.q(false);
            WidgetComposables.contentCard(this.enabled, this.label, this.colors, this.description, this.expanded, composer, 0);
            composer.q(false);
        }

        return Unit.INSTANCE;
    }
}
