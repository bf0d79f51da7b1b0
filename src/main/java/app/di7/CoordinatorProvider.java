/*
 * Zero-argument factory that AppComponent hands to its registry. Index 0 yields the coordinator
 * mapper by consulting a nullable-keyed entry first. Any other index builds the FunctionMapper
 * that is stored under that nullable key.
 */
package app.di7;

import app.factories.ScopedViewModelFactory;
import app.mapping2.FunctionMapper;
import app.trade.ui.ItemMapper;
import app.trade2.ComposeLambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class CoordinatorProvider implements Function0 {
    public final int index;
    public final AppComponent owner;

    public CoordinatorProvider(AppComponent appComponent, int i) {
        this.index = i;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AppComponent appComponent = this.owner;
                CoroutineScope coroutineScope = appComponent.getSettings();
                // The trailing question mark makes this key differ from the one getMapper uses, so
                // the two entries do not collide.
                String str = "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.app.routing.AppFlowState, com.garmetor.common.app.routing.AppFlowResult>?";
                ItemMapper itemMapper = (ItemMapper) appComponent.container.getOrCreate(str, new CoordinatorProvider(appComponent, 1));
                // If the nullable-keyed lookup returns null, a ScopedViewModelFactory built on the
                // settings scope with 16 is returned instead.
                return itemMapper == null ? new ScopedViewModelFactory(coroutineScope, 16) : itemMapper;
            default:
                AppComponent appComponent2 = this.owner;
                CoroutineScope coroutineScope2 = appComponent2.getSettings();
                ComposeLambda composeLambda = new ComposeLambda(8, appComponent2);
                // The ComposeLambda captures the owning component, and the mapper is bound to its
                // settings scope.
                return new FunctionMapper(composeLambda, coroutineScope2, 2);
        }
    }
}
