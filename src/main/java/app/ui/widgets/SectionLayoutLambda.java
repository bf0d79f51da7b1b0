/*
 * Holds every argument of one WidgetComposables.sectionItem call. sectionItem stores an instance
 * in its scope's d field, and invoke calls sectionItem again with the stored values.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.text3.o0_2;

public final class SectionLayoutLambda implements Function2 {
    public final String label;
    public final n6.d_2 colors;
    public final o0_2 textStyle;
    public final float startPadding;
    public final float endPadding;
    public final Function2 content;
    public final int changedMask;
    public final k6.o_2 modifier;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    public final boolean visible;
    public final boolean elevated;
    public final int lineCount;
    public final int spacing;

    /**
     * lineCount, spacing and changedMask receive sectionItem's changed, changed1 and defaults, not
     * layout sizes.
     */
    public SectionLayoutLambda(String title, String subtitle, boolean enabled, n6.d_2 colors, String description, k6.o_2 modifier, String label, o0_2 textStyle, float startSpacing, float endSpacing, Function2 content, boolean visible, boolean elevated, int lineCount, int spacing, int changedMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.colors = colors;
        this.description = description;
        this.modifier = modifier;
        this.label = label;
        this.textStyle = textStyle;
        this.startPadding = startSpacing;
        this.endPadding = endSpacing;
        this.content = content;
        this.visible = visible;
        this.elevated = elevated;
        this.lineCount = lineCount;
        this.spacing = spacing;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        c2.n_2 composer = (c2.n_2) p1;
        ((Integer) p2).intValue();
        // changed gets bit 1 set (4 becomes 5), while changed1 passes through as is. defaults is
        // reused, so parameters defaulted on the first call stay marked as defaulted on the
        // repeat.
        WidgetComposables.sectionItem(title, subtitle, this.enabled, colors, description, modifier, label, textStyle, this.startPadding, endPadding, content, visible, elevated, composer, c2.b_2.F(lineCount | 1), c2.b_2.F(spacing), changedMask);
        return Unit.INSTANCE;
    }
}
