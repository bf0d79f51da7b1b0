/*
 * A zero-argument callback bound to a TraderFeatureModel. Each call finds the Favorite category's
 * ScreenLoader in the model's loader map, passes it to g1_2.c with CacheMode.SkipCache, and
 * returns Unit. Both kind values run exactly the same steps.
 */
package app.filters.ui;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;
import app.collections.DefaultDispatchers;
import app.ralvovo.model.AccountItem;
import app.loading.ScreenLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InternalTransferOption implements Function0 {
    public final int kind;
    /**
     * Its dependencies supply the loader map read on each invocation.
     */
    public final TraderFeatureModel model;

    public InternalTransferOption(TraderFeatureModel traderFeatureModel, int i) {
        this.kind = i;
        this.model = traderFeatureModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TraderFeatureModel traderFeatureModel = this.model;
        switch (i) {
            case 0:
                // The loader is looked up on every call, not once at construction, and the
                // Favorite key is fixed whatever the kind.
                g1_2.c((ScreenLoader) DefaultDispatchers.mapGet(traderFeatureModel.dependencies.loaders, AccountItem.Favorite), CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
            default:
                g1_2.c((ScreenLoader) DefaultDispatchers.mapGet(traderFeatureModel.dependencies.loaders, AccountItem.Favorite), CacheMode.SkipCache, null, 6);
                return Unit.INSTANCE;
        }
    }
}
