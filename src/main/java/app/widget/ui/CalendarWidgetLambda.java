/*
 * Function2 that defers one of two rendering calls until invoke supplies the first argument, which
 * is cast to n_2. The constructor used fixes kind, and the generic Object fields are cast back per
 * kind. Kind 0 forwards to EconomicCalendarContent.calendarBody. Kind 1 forwards to ib.b.
 */
package app.widget.ui;

import android.content.Context;

import app.ui2.ib;

import app.task.n_2;

import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class CalendarWidgetLambda implements Function2 {
    public final int kind;
    public final Object context;
    public final Object snapshot;
    public final Object locale;
    public final long timeMillis;
    public final Object iconRes;
    public final int flags;

    public CalendarWidgetLambda(Context context, EconomicCalendarSnapshot snapshot, Locale locale, long timeMillis, l6.a_2 iconRes, int flags) {
        // Kind 0: context, snapshot, locale and iconRes hold a Context, an
        // EconomicCalendarSnapshot, a Locale and an l6.a_2.
        this.kind = 0;
        this.context = context;
        this.snapshot = snapshot;
        this.locale = locale;
        this.timeMillis = timeMillis;
        this.iconRes = iconRes;
        this.flags = flags;
    }

    /**
     * Kind 1 reuses the same fields with other types: context and snapshot hold Strings, locale
     * holds a p_2 and iconRes holds an Integer.
     */
    public CalendarWidgetLambda(String context, String snapshot, p_2 locale, Integer iconRes, long timeMillis, int changedFlags, int flags) {
        this.kind = 1;
        this.context = context;
        this.snapshot = snapshot;
        this.locale = locale;
        this.iconRes = iconRes;
        this.timeMillis = timeMillis;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the fields to the types its constructor stored. Reading a field under
        // the other kind's types would throw ClassCastException.
        switch (this.kind) {
            case 0:
                Context context = (Context) this.context;
                EconomicCalendarSnapshot snapshot = (EconomicCalendarSnapshot) this.snapshot;
                Locale locale = (Locale) this.locale;
                l6.a_2 refreshAction = (l6.a_2) this.iconRes;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                // flags | 1 sets the lowest bit before the value is passed to c2.b_2.F. For
                // example, flags 6 becomes 7, while flags 7 stays 7.
                EconomicCalendarContent.calendarBody(context, snapshot, locale, this.timeMillis, refreshAction, composer, c2.b_2.F(this.flags | 1));
                return Unit.a;
            default:
                String str = (String) this.context;
                String str2 = (String) this.snapshot;
                p_2 modifier = (p_2) this.locale;
                Integer num = (Integer) this.iconRes;
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).intValue();
                // Here F receives the constant 1, and flags is passed unchanged as the final
                // argument.
                ib.b(str, str2, modifier, num, this.timeMillis, composer3, c2.b_2.F(1), this.flags);
                return Unit.a;
        }
    }
}
