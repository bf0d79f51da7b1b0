/*
 * Zero-argument callback that forwards a UI event to the dependencies of a CopierFeature, with
 * kind choosing the target. Kind 0 sends to primaryActions, kind 1 requests a reload and any other
 * value sends to secondaryActions.
 */
package app.copier;

import app.ui2.ActionSenderKt;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PartnerUiEvents implements Function0 {
    public final int kind;
    public final CopierFeature viewModel;

    public PartnerUiEvents(CopierFeature copierFeature, int i) {
        this.kind = i;
        this.viewModel = copierFeature;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CopierFeature copierFeature = this.viewModel;
        switch (i) {
            case 0:
                ActionSenderKt.send(copierFeature.deps.primaryActions, null, 3);
                break;
            case 1:
                // The reload asks for CacheMode.TryUseCache, so cached data may satisfy it instead
                // of a fresh fetch.
                g1_2.c(copierFeature.deps.reloadRequests, CacheMode.TryUseCache, null, 6);
                break;
            default:
                ActionSenderKt.send(copierFeature.deps.secondaryActions, null, 3);
                break;
        }
        // Every branch yields Unit, so callers get no result back.
        return Unit.INSTANCE;
    }
}
