package app.widget.ui;

import app.ui2.h1_2;

import android.content.Context;

import app.text2.LocalizedNumberFormatter;
import app.ui.widgets.ServiceLocator;
import app.ui.widgets.SizeBreakpoints;
import app.ui.widgets.WidgetComposables;
import app.ui.widgets.WidgetTheme;
import app.widget.balance.SelreLinWidgetKt;
import app.widget.balance.BalanceSummaryContent;

import b8.g0_2;

import app.task.n_2;

import app.work.u_2;

import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot;
import com.garmetor.jaldalia.feature.widget.ui.selrelin.action.RefreshSelreLinAction;
import com.garmetor.jaldalia.feature.widget.ui.economiccalendar.action.RefreshEconomicCalendarAction;
import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function3;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import k6.m_2;

import kotlin.Unit;

import app.text3.o0_2;

/**
 * Three-argument render function for widget cards, with three kinds chosen by the constructor.
 * Kind 0 draws the economic calendar header and wraps a kind 1 instance as its body. Kind 1 draws
 * a spacer and the event list. Kind 2 draws the equity header and wraps BalanceSummaryContent. The
 * first argument is cast to s6.h_2 and the second to n_2. The third is an Integer that is unboxed
 * and ignored.
 */
public final class WidgetCardLambda implements l {
    public final int kind;
    public final Context context;
    public final Object snapshot;
    public final Object action;
    public final long timeMillis;
    public final Locale locale;
    public final boolean showRefresh;

    /**
     * Kind 2: action holds the LocalizedNumberFormatter and snapshot holds the SelreLinSnapshot.
     */
    public WidgetCardLambda(Context context, SelreLinSnapshot selreLinSnapshot, LocalizedNumberFormatter formatter, long timeMillis, Locale locale, boolean showRefresh) {
        this.kind = 2;
        this.context = context;
        this.snapshot = selreLinSnapshot;
        this.action = formatter;
        this.timeMillis = timeMillis;
        this.locale = locale;
        this.showRefresh = showRefresh;
    }

    /**
     * Kind 0: snapshot is the calendar snapshot, and the refresh action goes into action.
     */
    public WidgetCardLambda(Context context, EconomicCalendarSnapshot economicCalendarSnapshot, Locale locale, boolean showRefresh, long timeMillis, n6.e_2 refreshAction) {
        this.kind = 0;
        this.context = context;
        this.snapshot = economicCalendarSnapshot;
        this.locale = locale;
        this.showRefresh = showRefresh;
        this.timeMillis = timeMillis;
        this.action = refreshAction;
    }

    /**
     * Kind 1: the same fields as kind 0, built by the kind 0 branch itself so the body gets
     * identical data.
     */
    public WidgetCardLambda(Context context, EconomicCalendarSnapshot economicCalendarSnapshot, boolean z, Locale locale, long j, l6.a_2 refreshAction) {
        this.kind = 1;
        this.context = context;
        this.snapshot = economicCalendarSnapshot;
        this.showRefresh = z;
        this.locale = locale;
        this.timeMillis = j;
        this.action = refreshAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                EconomicCalendarSnapshot c1 = (EconomicCalendarSnapshot) this.snapshot;
                l6.a_2 g = (l6.a_2) this.action;
                s6.h_2 column = (s6.h_2) obj;
                n_2 composer = (n_2) obj2;
                ((Integer) obj3).intValue();
                Context context = this.context;
                String title = context.getString(R.string.widgets_economicCalendar_header_title);
                long c4 = c1.updatedAt;
                Locale locale = this.locale;
                // An updatedAt of zero or less gives an empty label. Otherwise style 3
                // (DateFormat.SHORT) formats only the time in the given locale, for example a
                // value like 2:05 PM under Locale.US.
                String updatedLabel = c4 <= 0 ? "" : DateFormat.getTimeInstance(3, locale).format(new Date(c4));
                // The refresh target is RefreshEconomicCalendarAction, with an empty parameter
                // array passed through h1_2.a.
                n6.d_2 refreshAction = new n6.d_2(RefreshEconomicCalendarAction.class, h1_2.a(Arrays.copyOf(new l6.d_2[0], 0)));
                String string = context.getString(R.string.widgets_refresh);
                boolean z = this.showRefresh;
                WidgetComposables.header(title, updatedLabel, z, refreshAction, string, null, null, null, 0.0f, 0.0f, null, false, false, composer, 0, 0, 8160);
                k6.o_2 fillMaxWidth = u_2.c(m_2.a);
                float f2 = EconomicCalendarContent.contentPadding;
                // contentPadding is passed for three sides and 0 for the other. The body is a kind
                // 1 WidgetCardLambda carrying this instance's context, snapshot, showRefresh,
                // locale, timeMillis and action.
                android.support.v4.media.session.a_2.a(g0_2.g(fillMaxWidth, f2, 0.0f, f2, f2, 2), 0, 0, k2.c_2.e(844616854, true, new WidgetCardLambda(context, c1, z, locale, this.timeMillis, g), composer), composer, 3072, 6);
                return Unit.a;
            case 1:
                EconomicCalendarSnapshot c12 = (EconomicCalendarSnapshot) this.snapshot;
                l6.a_2 g2 = (l6.a_2) this.action;
                s6.h_2 column2 = (s6.h_2) obj;
                n_2 composer2 = (n_2) obj2;
                ((Integer) obj3).intValue();
                // headerSpacer separates the header from the list before eventList receives all
                // the stored values.
                ServiceLocator.columnSpacer(EconomicCalendarContent.headerSpacer, 6, composer2, null);
                EconomicCalendarContent.eventList(this.context, c12, this.showRefresh, this.locale, this.timeMillis, g2, composer2, 0);
                return Unit.a;
            default:
                SelreLinSnapshot c13 = (SelreLinSnapshot) this.snapshot;
                LocalizedNumberFormatter g3 = (LocalizedNumberFormatter) this.action;
                s6.h_2 headerLabel = (s6.h_2) obj;
                n_2 composer3 = (n_2) obj2;
                ((Integer) obj3).intValue();
                Context context2 = this.context;
                String headerTitle = context2.getString(R.string.equity);
                // The equity value is formatted by SelreLinWidgetKt.formatBalance using this
                // snapshot and the formatter stored in action.
                String equityValue = SelreLinWidgetKt.formatBalance(c13, c13.equity, g3);
                long timeMillis = this.timeMillis;
                // In kind 2 the timeMillis field is the value tested by SizeBreakpoints.isNarrow.
                // A true result picks valueCompact, and false picks valueLarge.
                o0_2 selectTextStyle = SizeBreakpoints.isNarrow(timeMillis) ? WidgetTheme.typography.valueCompact : WidgetTheme.typography.valueLarge;
                String updatedLabel2 = SelreLinWidgetKt.formatUpdateTime(c13, this.locale);
                // The refresh target is RefreshSelreLinAction, with an empty parameter array.
                n6.d_2 refreshAction2 = new n6.d_2(RefreshSelreLinAction.class, h1_2.a(Arrays.copyOf(new l6.d_2[0], 0)));
                String string2 = context2.getString(R.string.widgets_refresh);
                float f3 = 4;
                m_2 companion = m_2.a;
                k6.o_2 modifier = g0_2.g(g0_2.f(companion, f3, 0.0f, 2), 0.0f, 2, 0.0f, 0.0f, 13);
                boolean z2 = this.showRefresh;
                // Unlike kind 0, this header also gets the custom modifier, the equity value, the
                // chosen text style, 12 and 4.
                WidgetComposables.header(headerTitle, updatedLabel2, z2, refreshAction2, string2, modifier, equityValue, selectTextStyle, 12, f3, null, false, false, composer3, 905969664, 0, 7168);
                k6.o_2 fillMaxWidth2 = u_2.d(companion);
                float f4 = 16;
                // The body uses padding 16, 0, 16 and 14 and wraps BalanceSummaryContent with the
                // same context, snapshot, formatter and timeMillis.
                android.support.v4.media.session.a_2.a(g0_2.g(fillMaxWidth2, f4, 0.0f, f4, 14, 2), 0, 0, k2.c_2.e(1154377404, true, new BalanceSummaryContent(context2, c13, g3, timeMillis), composer3), composer3, 3072, 6);
                return Unit.a;
        }
    }
}
