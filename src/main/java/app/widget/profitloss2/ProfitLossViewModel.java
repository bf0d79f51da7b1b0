/*
 * Wires the profit/loss repository into a view model: source exposes the repository's
 * snapshotFlow, and state holds what ComponentInfo.launchLoader returns for a DispatchLambda
 * wrapping the repository.
 */
package app.widget.profitloss2;

import base.ComponentInfo;

import app.coroutine.state.b0_2;

import jb0.i_2;

import app.calendar.jobs.DispatchLambda;

import loading.ListLoader;

import app.widget.profitloss.ProfitLossRepository;

public final class ProfitLossViewModel extends ComponentInfo {
    public final ListLoader state;

    public final i_2 source;

    public ProfitLossViewModel(ProfitLossRepository repository, b0_2 coroutineScope) {
        super(coroutineScope);
        this.source = repository.snapshotFlow;
        this.state = ComponentInfo.launchLoader(this, new DispatchLambda(repository, null, 9));
    }
}
