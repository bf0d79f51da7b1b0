/*
 * Supplies a shared default InternalTransferOption built once at class load and a composer-aware
 * helper that remembers a GridScrollState. The default is assembled from zero, false and null
 * arguments plus a vertical orientation, the density from DensityProvider, a fresh scope on the
 * empty coroutine context, an empty item list and the default country-code formatter.
 */
package app.lazy.layout;

import app.collections.EmptyItemList;
import app.common.StateSaver;
import app.coroutine.scope.LaunchScope;
import app.coroutine.state.Coroutines;
import app.density.ScreenDensity;
import app.dispatch2.InformationResponseCompanion;
import app.factory.RalvoVoIntents;
import app.factory.ItemFactory;
import app.task.ComposerHandle;
import app.ui2.LocalResponseCompanion;
import app.util3.DensityProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class LazyListDefaults {

    public static final InternalTransferOption DEFAULT;

    static {
        RalvoVoIntents lambda = new RalvoVoIntents(1);

        EmptyItemList whitelist = EmptyItemList.INSTANCE;
        InformationResponseCompanion orientation = InformationResponseCompanion.Vertical;
        ScreenDensity density = DensityProvider.provide();
        LaunchScope scope = Coroutines.createScope(EmptyCoroutineContext.INSTANCE);

        DEFAULT = new InternalTransferOption(
                null,
                0,
                false,
                0.0F,
                lambda,
                0.0F,
                false,
                scope, density,
                0, CountryCodeFormatter.defaultFormatter,
                whitelist,
                0,
                0,
                0,
                orientation,
                0,
                0
        );
    }

    public static final GridScrollState rememberLazyState(int initialFirstVisibleItemIndex, int defaults, ComposerHandle composer) {
        // Bit 0 of defaults marks the index argument as omitted, so it falls back to 0.
        if ((defaults & 1) != 0) {
            initialFirstVisibleItemIndex = 0;
        }

        final Object[] inputs = new Object[0];
        StateSaver saver = GridScrollState.STORE_KEY;
        // The bitwise OR makes both changed calls run every time, so the composer records both
        // inputs.
        boolean changed = composer.changed(initialFirstVisibleItemIndex) | composer.changed(0);
        Object factory = composer.rememberedValue();
        // The factory is rebuilt when the index changed or nothing was remembered yet, so a new
        // index yields a new ItemFactory while an unchanged one reuses the stored factory.
        if (changed || factory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            factory = new ItemFactory(initialFirstVisibleItemIndex, 1);
            composer.updateRememberedValue(factory);
        }

        // The stored factory and the GridScrollState.STORE_KEY saver go to
        // LocalResponseCompanion.remember, whose result is cast to GridScrollState.
        return (GridScrollState) LocalResponseCompanion.remember(inputs, saver, (Function0) factory, composer, 0, 4);
    }
}
