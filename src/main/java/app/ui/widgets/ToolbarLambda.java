/*
 * Draws a message with its icon and a label side by side in a row scope, separated by a horizontal
 * space of spacing. expanded decides three things: the order, the flag handed to
 * StatusComponents.showMessage, and the label's w6.c_2 value, which is 2 when expanded and 1
 * otherwise.
 */
package app.ui.widgets;

import kotlin.Unit;

import app.text3.o0_2;

public final class ToolbarLambda implements kotlin.jvm.functions.Function3 {
    public final boolean expanded;
    public final String title;
    public final x6.a_2 icon;
    public final k6.r_2 modifier;
    public final float spacing;
    public final String label;
    public final r6.b_2 textStyle;

    public ToolbarLambda(boolean expanded, String title, x6.a_2 icon, k6.r_2 modifier, float spacing, String label, r6.b_2 textStyle) {
        this.expanded = expanded;
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.spacing = spacing;
        this.label = label;
        this.textStyle = textStyle;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        s6.s_2 rowScope = (s6.s_2) p1;
        c2.n_2 composer = (c2.n_2) p2;
        ((Integer) p3).intValue();
        x6.d_2 verticalAlignment = x6.d_2.a;
        // When expanded the order is message (flag true), space, label. Otherwise it is label,
        // space, message (flag false). showMessage receives 3072 as changed in both branches.
        if (this.expanded) {
            composer.d0(500646230);
            StatusComponents.showMessage(this.title, this.icon, this.modifier, true, composer, 3072);
            ServiceLocator.horizontalSpace(this.spacing, 0, composer, null);
            o0_2 calendarTextReduct = MetaTraderOption.typography.captionStyle;
            rowScope.getClass();
            // The label uses the caption style and the given textStyle in both branches; only the
            // w6.c_2 value differs.
            ServiceLocator.text(this.label, new s6.u_2(verticalAlignment), calendarTextReduct, this.textStyle, new w6.c_2(2), 0, composer, 0, 32);
            composer.q(false);
        } else {
            composer.d0(501038070);
            o0_2 calendarTextReduct2 = MetaTraderOption.typography.captionStyle;
            rowScope.getClass();
            ServiceLocator.text(this.label, new s6.u_2(verticalAlignment), calendarTextReduct2, this.textStyle, new w6.c_2(1), 0, composer, 0, 32);
            ServiceLocator.horizontalSpace(this.spacing, 0, composer, null);
            StatusComponents.showMessage(this.title, this.icon, this.modifier, false, composer, 3072);
            // Pairs with the d0 call that opens this branch, as q(false) does in the other branch.
            composer.q(false);
        }

        return Unit.INSTANCE;
    }
}
