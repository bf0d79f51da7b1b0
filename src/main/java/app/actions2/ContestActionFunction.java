/*
 * Zero-argument callback whose type picks one of four reactions for a ChallengesFeature. Types 0,
 * 2 and any other value send through ActionSender to the environment's sheet, dialog or alert
 * channel respectively. Type 1 reads the current contest from the state flow and, if one is
 * loaded, dispatches per-period ranges and the day after the contest ends to the feature's sink.
 */
package app.actions2;

import app.competition.Anniversary;
import app.competition.Period2;
import app.ui2.ActionSender;
import app.ui2.StatusRow;

import events.UiEventFlow;

import jb0.z1_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import s70.o0_2;

public final class ContestActionFunction implements Function0 {
    public final int type;
    public final ChallengesFeature feature;

    public ContestActionFunction(ChallengesFeature challengesFeature, int i) {
        this.type = i;
        this.feature = challengesFeature;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ChallengesFeature challengesFeature = this.feature;
        switch (i) {
            case 0:
                ActionSender.send(challengesFeature.environment.sheetEvents, null, 3);
                return Unit.a;
            case 1:
                // Reads the latest state snapshot synchronously by casting stateFlow() to z1_2 and
                // its value to ContestViewState.
                Anniversary anniversary = ((ContestViewState) ((z1_2) challengesFeature.stateFlow()).getValue()).contest;
                // With no contest loaded, nothing is dispatched and Unit is still returned.
                if (anniversary != null) {
                    UiEventFlow uiEventFlow = challengesFeature.sink;
                    // Each range holds the single value of its period's count: Week gives 51..51,
                    // Month 12..12 and Year 1..1.
                    Pair component2 = new Pair<>(Period2.Week, new IntRange(ChallengePeriod.Week.count, ChallengePeriod.Week.count, 1));
                    Pair component22 = new Pair<>(Period2.Month, new IntRange(ChallengePeriod.Month.count, ChallengePeriod.Month.count, 1));
                    Pair component23 = new Pair<>(Period2.Year, new IntRange(ChallengePeriod.Year.count, ChallengePeriod.Year.count, 1));
                    // The date is the contest end date converted to a local date plus one day, so
                    // it always falls after the contest's last day.
                    StatusRow.dispatchCall(uiEventFlow, o0_2.e(component2, component22, component23), anniversary.endDate.toLocalDate().plusDays(1L), Boolean.TRUE);
                }
                return Unit.a;
            case 2:
                ActionSender.send(challengesFeature.environment.dialogEvents, null, 3);
                return Unit.a;
            default:
                ActionSender.send(challengesFeature.environment.alertEvents, null, 3);
                return Unit.a;
        }
    }
}
