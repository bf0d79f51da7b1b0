/*
 * A Function1 that reacts to a selected ThemeKey. It builds a CoroutineTask from the chart view
 * model, the key and the config's chart target, then passes it with the view model's periodState
 * and fixed extra arguments to gb0.e0_2.u. Both kind branches run identical code, so kind has no
 * effect on the result.
 */
package app.chart3;

import app.chart2.ChartViewModel;
import app.flow5.CoroutineTask;
import chart.model.ChartConfig;
import chart.model.ChartTarget;
import chart.model.ThemeKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterSelectionHandler implements Function1 {

    public final ChartConfig config;
    public final ChartViewModel viewModel;
    public final int kind;

    public FilterSelectionHandler(ChartViewModel viewModel, ChartConfig config, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind){
            case 0:
            // The argument must be a ThemeKey; any other type throws ClassCastException here.
            ThemeKey themeKey = (ThemeKey) obj;
            ChartTarget chartTarget = this.config.type;
            ChartViewModel chartViewModel = viewModel;

            gb0.e0_2.u(
                    chartViewModel.periodState, null, null, new CoroutineTask(chartViewModel, themeKey, chartTarget, null, 12), 3);
            return Unit.INSTANCE;

            default:
                themeKey = (ThemeKey) obj;
                chartTarget = this.config.type;
                chartViewModel = viewModel;

                gb0.e0_2.u(
                        chartViewModel.periodState, null, null, new CoroutineTask(chartViewModel, themeKey, chartTarget, null, 12), 3);
                return Unit.INSTANCE;
        }
    }
}
