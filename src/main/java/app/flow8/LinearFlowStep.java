/*
 * One step of a linear flow, built around a TraderStore that serves as both its step entity and
 * its state. remember builds composable content from that store once and reuses it afterwards.
 * finish reports the step's result to the navigator as a FlowResult tagged with the ChatEvent
 * class, and then ends the step by throwing. Back events are forwarded unchanged to the supplied
 * BackHandler.
 */
package app.flow8;

import backhandling.BackHandler;

import androidx.compose.runtime.Composer;

import com.garmetor.core.ui.flow.LinearFlowFinishException;

import flow.FlowContext;

import flowapi.FlowResult;
import flowapi.LinearFlowContentSupplier;
import flowapi.LinearFlowNavigator;

import kotlin.jvm.functions.Function1;

import navigation.BackEvent;

import store.FlowStore;

import trader.TraderStore;

public final class LinearFlowStep implements LinearFlowContentSupplier {
    public final FlowStore stepEntity;
    public final LinearFlowNavigator navigator;
    public final BackHandler backHandler;
    public final FlowStore state;

    /**
     * The store argument is stored twice, so getState and remember both see this same object.
     */
    public LinearFlowStep(TraderStore initialState, LinearFlowNavigator navigator, BackHandler backHandler) {
        this.stepEntity = initialState;
        this.navigator = navigator;
        this.backHandler = backHandler;
        this.state = initialState;
    }

    @Override
    public final FlowStore getState() {
        return this.state;
    }

    @Override
    public final Object remember(Function1 content, Composer composer, int i) {
        composer.startReplaceGroup(1966089846);
        Object value = composer.rememberedValue();
        // Content is invoked only when the remembered slot is empty. On later recompositions the
        // stored value is returned instead of being rebuilt from stepEntity.
        if (value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            value = content.invoke(this.stepEntity);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public final Object finish(FlowContext context, Object t, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // The result is sent before the throw. Because LinearFlowFinishException is always thrown,
        // finish never returns normally, and code after a call to it does not run.
        this.navigator.results.send(new FlowResult(t, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatEvent.class), null));
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override
    public final void bindBack(BackEvent event) {
        this.backHandler.handle(event);
    }
}
