/*
 * Adapts the one-pair chart to a two-argument composable callback. invoke casts the first argument
 * to the Composer, unboxes and ignores the second, and calls OnePairWidgetKt.drawChart with the
 * stored quote and locale. The arity field only picks a switch branch, and every branch makes the
 * same call.
 */
package app.widget.onepair;

import app.task.ComposeUtils;
import app.task.Composer;

import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnePairContentLambda implements Function2 {
    public final Locale localeFor;
    public final OnePairQuote quote;
    /**
     * Set at construction and read only by the switch in invoke; no value changes what gets drawn.
     */
    public final int arity;
    public final int flags;

    public OnePairContentLambda(OnePairQuote quote, Locale localeFor, int flags, int arity) {
        this.arity = arity;
        this.quote = quote;
        this.localeFor = localeFor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        int arity = this.arity;
        Composer composer = (Composer) obj;
        ((Integer) second).intValue();
        switch (arity) {
            case 0: {
                // Sets the lowest bit of the stored flags before passing them through
                // updateChangedFlags, so drawChart never receives the raw flags.
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                OnePairWidgetKt.drawChart(this.quote, this.localeFor, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                OnePairWidgetKt.drawChart(this.quote, this.localeFor, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                OnePairWidgetKt.drawChart(this.quote, this.localeFor, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
