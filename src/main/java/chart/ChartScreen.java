/*
 * Drives the challenge chart screen for one AnniversaryChallenge. The constructor sets a loading
 * flag to false and takes rangeState from the repository. b() builds a ScreenSpec for
 * ChallengeViewState that starts with the period, Currency2.INSTANCE and f0_2.a. It appends
 * entries for back navigation, for ranking updates derived from the challenge period and for
 * opening the ranking, plus a secondary handler on rangeState. g() reports true when the static
 * l_2 flag of jd0.e_2 or loading is set, and requestRange sends a period-to-day-range map with a
 * date to rangeState.
 */
package chart;

import app.actions2.ChallengePeriod;
import app.cabinet.application.ActionDispatcher;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui3.ContentLambda;
import app.chat4.ActionSuspendLambda;
import app.common.ScreenSpec;
import app.competition.Period2;
import app.ralvovo.ActionCoroutine;
import app.coroutine2.MapUtils;
import app.coroutines2.SuspendLambdaDispatch;
import app.deposit.ProfitLossMapper;
import app.menu.Currency2;
import lorlato.HandlerRegistry;
import app.screens2.ValueMapper;
import app.ui.filter.ReducerLambda;
import app.ui2.StatusRow;
import app.ui2.TransitionKt;

import challenge.AnniversaryChallenge;
import challenge.ChallengeData;
import challenge.ChallengeSummary;

import com.google.android.gms.internal.measurement.e4_2;

import events.UiEventFlow;

import f80.j0_2;

import app.transitions.h_2;

import j$.time.LocalDate;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import ranking.RankingRepository;

import s70.f0_2;

public final class ChartScreen extends jd0.e_2 {
    public final AnniversaryChallenge period;
    public final RankingRepository repository;
    public final z1_2 loading;
    public final UiEventFlow rangeState;
    public final ChartIntents intents;

    public ChartScreen(AnniversaryChallenge period, RankingRepository repository) {
        this.period = period;
        this.repository = repository;
        // loading starts false, and g() reads its current value each time it is called.
        loading = u_2.c(Boolean.FALSE);
        rangeState = repository.getRangeState();
        intents = new ChartIntents();
    }

    @Override
    public final fd0.a_2 b() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = j0_2.a.b(ChallengeViewState.class));
        Currency2 currency = Currency2.INSTANCE;
        f0_2 emptyList = f0_2.a;
        AnniversaryChallenge period = this.period;
        ChallengeViewState initialState = new ChallengeViewState(period, currency, emptyList);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 25);
        spec.initial = new Pair<>(initialState, initialAction);
        n1_2 navigateBackIntents = i(NavigateBackProperty.INSTANCE);
        h_2 navigateBack = new h_2(navigateBackIntents);
        navigateBack.c = new ProcessingContinuation(this, null, 29);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        Object navigateBackList = transitions.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(transitions, stateClass) : navigateBackList)).add(navigateBack);
        ValueMapper rangeMapper = new ValueMapper(24);
        ContentLambda rangeContent = new ContentLambda(16);
        e4_2 rangeCallback = new e4_2(new ActionDispatcher(22, this));
        // rangeState is bound through HandlerRegistry rather than a transition entry. ValueMapper
        // 24 and ContentLambda 16 go with it, and the ActionDispatcher wrapped in e4_2 is given
        // this screen.
        HandlerRegistry.addSecondaryHandler(spec, rangeState, rangeMapper, rangeContent, rangeCallback, 48);
        ChallengePeriod challengePeriod = period.getPeriod();
        // ProfitLossMapper receives the challenge period and SuspendLambdaDispatch receives this
        // screen; ReducerLambda 20 applies what the flow emits.
        kb0.j_2 rankingFlow = u_2.J(new ProfitLossMapper(18, challengePeriod), new SuspendLambdaDispatch(null, this, 8));
        h_2 rankingUpdate = new h_2(rankingFlow);
        rankingUpdate.b = new ReducerLambda(3, null, 20);
        Object rankingList = transitions.get(stateClass);
        ((Collection) (List) (rankingList == null ? MapUtils.putNewList(transitions, stateClass) : rankingList)).add(rankingUpdate);
        n1_2 openRankingIntents = i(OpenRankingProperty.INSTANCE);
        h_2 openRanking = new h_2(openRankingIntents);
        openRanking.c = new ActionSuspendLambda(this, null, 18);
        Object openRankingList = transitions.get(stateClass);
        ((Collection) (List) (openRankingList == null ? MapUtils.putNewList(transitions, stateClass) : openRankingList)).add(openRanking);
        fd0.f_2 config = TransitionKt.buildTransitionGraph(spec);
        return new fd0.a_2(config);
    }

    @Override
    public final de.l f() {
        return intents;
    }

    @Override
    public final boolean g() {
        return jd0.e_2.l_2 || (Boolean) loading.getValue();
    }

    public final void requestRange() {
        AnniversaryChallenge period = this.period;
        // Ordinal 0 of the challenge period maps to Period2.Week, ordinal 1 to Period2.Month, and
        // ordinal 2 to no range, in which case nothing is dispatched. Any other ordinal throws.
        int ordinal = period.getPeriod().ordinal();
        Period2 rangePeriod;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                rangePeriod = null;
            } else {
                rangePeriod = Period2.Month;
            }
        } else {
            rangePeriod = Period2.Week;
        }
        if (rangePeriod != null) {
            boolean isData = period instanceof ChallengeData;
            int days;
            // ChallengeData counts one day fewer than its tradingDays, while ChallengeSummary uses
            // progress.tradingDays as is. For example, 5 trading days give the range 1..4 for data
            // and 1..5 for a summary.
            if (isData) {
                days = ((ChallengeData) period).tradingDays - 1;
            } else {
                if (!(period instanceof ChallengeSummary)) {
                    throw new NoWhenBranchMatchedException();
                }
                days = ((ChallengeSummary) period).progress.tradingDays;
            }
            LocalDate date;
            // The date is the data's own date, or the day after the summary range ends; for
            // example, a range ending on the 10th yields the 11th.
            if (isData) {
                date = ((ChallengeData) period).date;
            } else {
                if (!(period instanceof ChallengeSummary)) {
                    throw new NoWhenBranchMatchedException();
                }
                date = ((ChallengeSummary) period).range.getEnd().plusDays(1L);
            }
            // A single-entry map from the chosen Period2 to the day range is sent together with
            // the date and with force set to false.
            Map map = Collections.singletonMap(rangePeriod, new IntRange(1, days, 1));
            Boolean force = Boolean.FALSE;
            StatusRow.dispatchCall(rangeState, map, date, force);
            return;
        }
    }
}
