/*
 * Zero-argument callback bound to a QuateVelViewModel, with its action chosen by classId. Id 0
 * dispatches the view model's loader with TRUE and the account scope, and is the retry passed to
 * the loader handler in createState. Any other id sends TraderRoute to the navigator.
 */
package app.trader.chart;

import app.ui2.CabinetComposables;
import app.trader.data.QuateVelDependencies;
import app.trader.routes.TraderRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenCallback implements Function0 {

    public final int classId;

    public final QuateVelViewModel viewModel;

    public ScreenCallback(QuateVelViewModel quateVelViewModel, int i) {
        this.classId = i;
        this.viewModel = quateVelViewModel;
    }

    @Override
    public final Object invoke() {
        // Every id other than 0 takes the navigation branch.
        switch (this.classId) {
            case 0:
                QuateVelViewModel quateVelViewModel = this.viewModel;
                QuateVelDependencies dependencies = quateVelViewModel.dependencies;
                CabinetComposables.dispatchAction(dependencies.loader, Boolean.TRUE, quateVelViewModel.scope, null, 12);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                this.viewModel.navigator.accept(TraderRoute.INSTANCE);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
