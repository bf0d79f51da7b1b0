/*
 * Composable body of the profit-and-loss card. It builds a section header from the period, the
 * snapshot label and the last update time, then fills the rest with either the data content or a
 * state card. It runs inside the frame from ProfitLossCardLambda mode 0 and hands off to
 * PositionWidgetLambda or ProfitLossContentLambda depending on state. snapshot and period must be
 * non-null; series may be null.
 */
package app.profitloss;

import app.ui2.ObserverRegistry;
import app.ui2.SignalsUtil;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.feedback2.ComposeLambda;

import app.widget.openpositions.PositionWidgetLambda;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;
import com.garmetor.jaldalia.feature.widget.ui.profitloss.action.RefreshProfitLossAction;
import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function3;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.ui.widgets.LocaleUtils;
import app.ui.widgets.WidgetComposables;
import app.ui.widgets.WidgetTheme;

import app.account.AccountKey;

import k6.o_2;

import s6.h_2;
import s6.u_2;

public final class ProfitLossHeaderLambda implements l {
    public final Context context;
    public final AccountKey period;
    public final ProfitLossSnapshot snapshot;
    public final ProfitLossSeries series;
    public final boolean hasData;
    public final ProfitLossContentState state;
    public final boolean showRefresh;
    public final boolean showHeaderOnly;

    public ProfitLossHeaderLambda(Context context, AccountKey accountKey, ProfitLossSnapshot profitLossSnapshot, ProfitLossSeries profitLossSeries, boolean hasData, ProfitLossContentState profitLossContentState, boolean showRefresh, boolean showHeaderOnly) {
        this.context = context;
        this.period = accountKey;
        this.snapshot = profitLossSnapshot;
        this.series = profitLossSeries;
        this.hasData = hasData;
        this.state = profitLossContentState;
        this.showRefresh = showRefresh;
        this.showHeaderOnly = showHeaderOnly;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h_2 columnScope = (h_2) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // Maps period ordinals 0, 1 and 2 to the day, week and month labels; any other ordinal
        // throws NoWhenBranchMatchedException.
        int i = period.ordinal();
        int i2;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                i2 = R.string.widgets_profitLoss_period_month;
            } else {
                i2 = R.string.widgets_profitLoss_period_week;
            }
        } else {
            i2 = R.string.widgets_profitLoss_period_day;
        }
        Context context = this.context;
        // The period label is formatted into the header title string; for example, ordinal 1 puts
        // the week label into it.
        String string = context.getString(R.string.widgets_profitLoss_header_title, context.getString(i2));
        ProfitLossSnapshot snapshot = this.snapshot;
        String str = snapshot.label;
        y3.o0_2 textStyleA = y3.o0_2.a(WidgetTheme.typography.title, 0L, 0L, c4.u_2.h, null, 0L, 0L, null, 16777211);
        ProfitLossSeries profitLossSeries = this.series;
        // A null series yields 0, which the next step turns into an empty time string.
        long j = profitLossSeries != null ? profitLossSeries.updatedAtEpochMs : 0L;
        long j2 = j;
        Locale locale = LocaleUtils.getLocale(context);
        // Only a positive timestamp is shown, as 24-hour HH:mm in the widget's locale; 0 or a
        // negative value gives an empty string.
        String time = j2 <= 0 ? "" : new SimpleDateFormat("HH:mm", locale).format(new Date(j2));
        l6.f_2 parameters = ObserverRegistry.parametersOf(Arrays.copyOf(new l6.d_2[0], 0));
        // The refresh click targets RefreshProfitLossAction with an empty parameter set.
        n6.d_2 action = new n6.d_2(RefreshProfitLossAction.class, parameters);
        String refreshLabel = context.getString(R.string.widgets_refresh);
        ProfitLossContentState state = this.state;
        k2.b_2 refreshContent;
        // The refresh slot gets content only when hasData is set, state is Content and series is
        // non-null; otherwise null is passed.
        if (this.hasData && state == ProfitLossContentState.Content && profitLossSeries != null) {
            // Each branch opens and closes its own replace group with a distinct key, so the
            // composer can tell the two shapes apart across recompositions.
            composer.startReplaceGroup(443938272);
            refreshContent = k2.c_2.e(-430030188, true, new ComposeLambda(28, context, profitLossSeries), composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(444018066);
            composer.endReplaceGroup();
            refreshContent = null;
        }
        WidgetComposables.sectionItem(string, time, this.showRefresh, action, refreshLabel, null, str, textStyleA, 0.0f, 0.0f, refreshContent, false, false, composer, 0, 0, 6944);
        x6.e_2 companion = x6.e_2.a;
        // Content shows the data body. Every other state shows ProfitLossContentLambda inside a
        // recommendation card, and that lambda always renders the logged-out prompt for the given
        // state.
        if (state == ProfitLossContentState.Content) {
            composer.startReplaceGroup(444110477);
            u_2 fillModifier = new u_2(companion);
            float f = 16;
            android.support.v4.media.session.a_2.a(b8.g0_2.g(fillModifier, f, 0.0f, f, f, 2), 0, 0,
                    k2.c_2.e(281455079, true, new PositionWidgetLambda(this.showHeaderOnly, context, profitLossSeries, snapshot), composer), composer, 3072, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(444431017);
            // Only this branch routes the modifier through the column scope passed as the first
            // argument.
            o_2 modifierA = columnScope.a(new u_2(companion));
            float f = 16;
            o_2 modifierG = b8.g0_2.g(modifierA, f, 0.0f, f, f, 2);
            k2.b_2 stateContent = k2.c_2.e(-1162478824, true, new ProfitLossContentLambda(context, state), composer);
            SignalsUtil.RecommendationCard(modifierG, s6.c_2.g, stateContent, composer, 384, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
