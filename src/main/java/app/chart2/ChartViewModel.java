/*
 * Exposes chart data as a StateFlow. The constructor asks the repository's api to load with a
 * DefaultMapper and wraps the result in a SelectorFlowMapper. It then hands that to FlowKt.stateIn
 * with periodState and the api key as the starting value, using an empty string when the key is
 * null.
 */
package app.chart2;

import app.chart.flow2.InstrumentChartRepository;

import app.flow5.SelectorFlowMapper;

import app.mapper.DefaultMapper;

import app.coroutine.state.e0_2;
import app.coroutine.state.q0_2;

import jb0.FlowKt;
import jb0.StateFlow;
import jb0.i_2;
import jb0.q1_2;

import lb0.d_2;

public final class ChartViewModel {

    public final InstrumentChartRepository view;
    public final d_2 periodState;
    public final StateFlow chartState;

    public ChartViewModel(InstrumentChartRepository chartRepository) {
        this.view = chartRepository;
        this.periodState = e0_2.b(q0_2.a);
        i_2 rawChart = this.view.api.load(new DefaultMapper(10));
        SelectorFlowMapper mapped = new SelectorFlowMapper(rawChart, 19);
        String symbol = chartRepository.api.getKey();
        if (symbol == null) symbol = "";
        this.chartState = FlowKt.stateIn(mapped, this.periodState, q1_2.b, symbol);
    }
}
