/*
 * A no-argument callback whose index picks which contest repository request to issue again. Index
 * 0 re-sends the primary request through ActionSender. Any other index requests the secondary one
 * with CacheMode.SkipCache. Both return Unit.
 */
package app.contest5;

import app.ui2.ActionSender;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContestCallback implements Function0 {
    public final int index;
    public final ContestViewModel viewModel;

    public ContestCallback(ContestViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                ActionSender.send(this.viewModel.contestRepo.primaryRequest, null, 3);
                return Unit.INSTANCE;
            default:
                // Every index other than 0 lands here, so index 1 and any other value behave
                // alike.
                g1_2.c(this.viewModel.contestRepo.secondaryRequest, CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
        }
    }
}
