/*
 * Given an ActionDispatcher, registers one destination built from the target, chosen by mode, and
 * pairs it with a NoOpPairLambda. It then returns Unit. Mode 0 registers an AllStatistics state,
 * mode 1 a CopyingList, and any other mode a PartnerDetailsState. ViewModelFactory later turns
 * each of these states into a screen.
 */
package app.zalmevik.state;

import app.ralvovo.CopyingAction;
import app.ralvovo.PartnerDetailsAction;
import app.ralvovo.StatisticsModel;
import app.ralvovo.StatisticsTab;

import app.di6.LambdaDispatcher;

import app.nav.stack.ActionDispatcher;

import origin.AboutModelCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteRegistrar implements Function1 {
    public final int mode;
    public final StatisticsModel target;

    public RouteRegistrar(StatisticsModel statisticsModel, int i) {
        this.mode = i;
        this.target = statisticsModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument is cast before the switch, so in every mode a value that is not an
        // ActionDispatcher throws. Inside each case the target must match the mode: StatisticsTab
        // for 0, CopyingAction for 1, PartnerDetailsAction otherwise, or a ClassCastException
        // follows.
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        switch (i) {
            case 0:
                actionDispatcher.register(new FlowCollector(new AllStatistics(((StatisticsTab) this.target).tab, AboutModelCompanion.INSTANCE), 0), new NoOpPairLambda(4));
                return Unit.a;
            case 1:
                actionDispatcher.register(new LambdaDispatcher(3, new CopyingList(((CopyingAction) this.target).type)), new NoOpPairLambda(6));
                return Unit.a;
            default:
                actionDispatcher.register(new DestinationLambda(new PartnerDetailsState(((PartnerDetailsAction) this.target).partner, ((PartnerDetailsAction) this.target).referrals), 1), new NoOpPairLambda(7));
                return Unit.a;
        }
    }
}
