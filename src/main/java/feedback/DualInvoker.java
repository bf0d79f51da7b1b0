/*
 * A two-argument function whose kind is fixed by the constructor that built it. The
 * ApplicationModule constructor sets kind 0, which renders RateFeedbackContent, and the List
 * constructor sets kind 1, which renders DradaLioKt.BlockSection. In invoke, the shared Object
 * fields target, title and subtitle are cast back to the types the matching constructor stored, so
 * these casts hold for every instance built through the two constructors.
 */
package feedback;

import app.dradalio.DradaLioKt;
import app.trading.model.ApplicationModule;

import app.task.n_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class DualInvoker implements Function2 {
    /**
     * In this form title and subtitle are Function0 callbacks.
     */
    public DualInvoker(ApplicationModule target, boolean enabled, boolean selected, boolean visible, Function1 onSelect, Function0 onTap, Function0 title, Function0 subtitle, p_2 composition, int changed) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onTap = onTap;
        this.title = title;
        this.subtitle = subtitle;
        this.composition = composition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                // Both branches pass c2.b_2.F of the same constant, 100663297, as flags.
                int flags = c2.b_2.F(100663297);
                FeedbackComposables.RateFeedbackContent((ApplicationModule) this.target, this.enabled, this.selected, this.visible, this.onSelect, this.onTap, (Function0) this.title, (Function0) this.subtitle, this.composition, composer, flags);
                return unit;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                int flags = c2.b_2.F(100663297);
                // The argument order differs from the kind 0 call: title and subtitle follow the
                // list directly, before the three booleans.
                DradaLioKt.BlockSection((List) this.target, (String) this.title, (String) this.subtitle, this.enabled, this.selected, this.visible, this.onSelect, this.onTap, this.composition, composer, flags);
                return unit;
            }
        }
    }

    /**
     * In this form title and subtitle are Strings; pairing kind 1 with them is what lets the
     * String casts in invoke succeed.
     */
    public DualInvoker(List target, String title, String subtitle, boolean enabled, boolean selected, boolean visible, Function1 onSelect, Function0 onTap, p_2 composition, int changed) {
        this.kind = 1;
        this.target = target;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onTap = onTap;
        this.composition = composition;
    }

    public final p_2 composition;
    public final boolean enabled;
    public final int kind;
    public final Function1 onSelect;
    public final Function0 onTap;
    public final boolean selected;
    /**
     * Typed Object so the field can hold either constructor's value; its real type follows kind.
     */
    public final Object subtitle;
    public final Object target;
    public final Object title;
    public final boolean visible;
}
