/*
 * One class fills two roles, chosen by kind. The six-argument constructor sets kind 1, and invoke
 * then calls WidgetComposables.contentCard again with the stored values; contentCard keeps such an
 * instance in its scope. The five-argument constructor sets kind 0, and invoke then builds the
 * card body that contentCard hands to jh_2.a.
 */
package app.ui.widgets;

import app.ui2.g1_2;
import app.ui2.jh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final int kind;
    public final String label;
    public final n6.d_2 colors;
    public final String text;
    public final boolean selected;
    public final boolean enabled;

    public PanelLambda(boolean enabled, String text, n6.d_2 description, String label, boolean selected, int metaData) {
        // kind 1 sends invoke down the contentCard branch.
        this.kind = 1;
        this.enabled = enabled;
        this.text = text;
        this.colors = description;
        this.label = label;
        this.selected = selected;
    }

    public PanelLambda(boolean enabled, n6.d_2 colors, String text, boolean selected, String label) {
        this.kind = 0;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (this.kind != 0) {
            c2.n_2 composer = (c2.n_2) p1;
            ((Integer) p2).intValue();
            WidgetComposables.contentCard(this.enabled, this.text, this.colors, this.label, this.selected, composer, c2.b_2.F(1));
            return Unit.INSTANCE;
        }

        c2.n_2 composer2 = (c2.n_2) p1;
        int changed = (Integer) p2;
        float rowHeight = WidgetComposables.rowHeight;
        // The low two bits of changed decide the second argument: for changed = 2 it is false
        // because 2 & 3 == 2, while 0, 1 or 3 make it true. When T returns false only composer.W
        // runs.
        if (composer2.T(changed & 1, (changed & 3) != 2)) {
            android.support.v4.media.session.a_2.a(null, 0, 1, k2.c_2.e(198594696, true, new accountfilter.ComposeLambda(this.text, this.selected, 3), composer2), composer2, 3072, 3);
            // colors enter the modifier only when enabled is false; both paths start from c8.u_2.f
            // with rowHeight (44).
            k6.o_2 modifier = this.enabled ? c8.u_2.f(rowHeight) : g1_2.a(c8.u_2.f(rowHeight), this.colors);
            // label and enabled go to this inner lambda, while text and selected went to the
            // ComposeLambda built just above.
            k2.b_2 content = k2.c_2.e(-1609533840, true, new app.twofactor.CodeDigitsLambda(this.label, 3, this.enabled), composer2);
            jh_2.a(modifier, s6.c_2.g, content, composer2, 384, 0);
        } else {
            composer2.W();
        }

        return Unit.INSTANCE;
    }
}
