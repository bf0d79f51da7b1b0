/*
 * Packs two unrelated composable calls into one two-argument function. The first constructor sets
 * variant 0 and captures the period filter's arguments; the second sets variant 1 and captures the
 * trade list's. Several fields are typed Object so that each constructor can store differently
 * typed values in the same slot, and invoke casts them back according to variant. Each call passes
 * the composer from its first argument and derives its last two arguments from the captured
 * changed and bits.
 */
package ui.friends;

import app.task.n_2;

import j$.time.LocalDate;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chart.model.TradesSummary;

import o2.p_2;

import app.referral.PeriodState;

import app.filter2.DatePickerField;

import app.instrument.detail.DetailScreensKt;

public final class PeriodSectionContent implements Function2 {
    // 0 draws the period filter, 1 the trade list
    public final int variant;
    /**
     * bits goes through c2.b_2.F as it is, while changed has its lowest bit set first.
     */
    public final int bits;
    public final int changed;
    public final Object config;
    public final Object endDate;
    public final boolean enabled;
    public final Object extra;
    public final List items;
    public final Function0 onDone;
    public final Function1 onEnd;
    public final Function1 onSelect;
    public final Function1 onStart;
    public final Object picker;
    /**
     * Depending on the constructor, state holds a PeriodState or a TradesSummary, and startDate
     * and endDate hold a LocalDate or a Function1. config holds a DatePickerField or a Function1,
     * extra a Function0 or a Map, and picker a Function0 or a p_2.
     */
    public final Object startDate;
    public final Object state;

    public PeriodSectionContent(PeriodState state, LocalDate startDate, LocalDate endDate, DatePickerField config, boolean enabled, Function1 onStart, Function1 onEnd, Function0 onDone, Function0 extra, Function0 picker, List items, Function1 onSelect, int changed, int bits) {
        this.variant = 0;
        this.state = state;
        this.startDate = startDate;
        this.endDate = endDate;
        this.config = config;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onDone = onDone;
        this.extra = extra;
        this.picker = picker;
        this.items = items;
        this.onSelect = onSelect;
        this.changed = changed;
        this.bits = bits;
    }

    public PeriodSectionContent(List items, TradesSummary state, boolean enabled, Function0 onDone, Function1 onStart, Function1 onEnd, Function1 onSelect, Function1 startDate, Function1 endDate, Function1 config, Map extra, p_2 picker, int changed, int bits) {
        this.variant = 1;
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.onDone = onDone;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onSelect = onSelect;
        this.startDate = startDate;
        this.endDate = endDate;
        this.config = config;
        this.extra = extra;
        this.picker = picker;
        this.changed = changed;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Setting bit 0 turns, for example, a captured changed of 6 into 7 before the
                // conversion; the trade list branch does the same.
                int flags = c2.b_2.F(this.changed | 1);
                int flags1 = c2.b_2.F(this.bits);
                PeriodState periodState = (PeriodState) this.state;
                LocalDate start = (LocalDate) this.startDate;
                LocalDate end = (LocalDate) this.endDate;
                DatePickerField datePickerField = (DatePickerField) this.config;
                FriendsScreens.periodFilter(periodState, start, end, datePickerField, this.enabled, this.onStart, this.onEnd, this.onDone, (Function0) this.extra, (Function0) this.picker, this.items, this.onSelect, (n_2) obj, flags, flags1);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                DetailScreensKt.TradeList(this.items, (TradesSummary) this.state, this.enabled, this.onDone, this.onStart, this.onEnd, this.onSelect, (Function1) this.startDate, (Function1) this.endDate, (Function1) this.config, (Map) this.extra, (p_2) this.picker, (n_2) obj, c2.b_2.F(this.changed | 1), c2.b_2.F(this.bits));
                return Unit.INSTANCE;
        }
    }
}
