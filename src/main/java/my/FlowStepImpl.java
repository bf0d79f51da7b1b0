/*
 * Adapts a flow's dependency component to the ComposableStore contract. compose derives a value
 * from the component once and keeps it in the composer, transform ends the flow by emitting a
 * dismissal and then throwing, and observe forwards actions to the held scope holder. getState and
 * compose both work on the single component passed to the constructor.
 */
package my;

import component.FlowComponent;
import continuation.ContinuationImpl;
import app.di6.AppComponent2;
import app.feedback2.ActionContent;
import app.flow.FlowController;
import reflect.Reflection;
import runtime.Composer;
import app.task.ComposerEmpty;
import app.state2.ComposableStore;
import app.state2.FlowDismiss;
import app.state2.ViewModelState;
import app.flow.transform.CoroutineScopeHolder;
import com.garmetor.core.ui.flow.LinearFlowFinishException;

import kotlin.jvm.functions.Function1;

public final class FlowStepImpl implements ComposableStore {
    public final CoroutineScopeHolder content;
    public final FlowComponent flowRoot;
    public final FlowComponent graph;
    public final ViewModelState sink;

    public FlowStepImpl(AppComponent2 flowScope, ViewModelState sink, CoroutineScopeHolder coroutineScope) {
        // graph and flowRoot both receive flowScope, so getState returns the very component that
        // compose maps.
        this.graph = flowScope;
        this.sink = sink;
        this.content = coroutineScope;
        this.flowRoot = flowScope;
    }

    @Override // app.state2.ComposableStore
    public final FlowComponent getState() {
        return this.flowRoot;
    }

    @Override // app.state2.ComposableStore
    public final Object compose(Function1 function1, Composer composer, int i) {
        composer.startGroup(1966089846);
        // The composer hands back ComposerEmpty.INSTANCE when nothing is stored in this slot yet,
        // and only then is function1 run.
        Object rememberedValue = composer.rememberedValue();
        // Computed once and remembered for later compositions.
        if (rememberedValue == ComposerEmpty.INSTANCE) {
            rememberedValue = function1.invoke(this.graph);
            composer.updateValue(rememberedValue);
        }
        composer.endGroup(false);
        return rememberedValue;
    }

    @Override // app.state2.ComposableStore
    public final Object transform(FlowController flowController, Object obj, ContinuationImpl continuation) {
        this.sink.events.emit(new FlowDismiss(obj, Reflection.kotlinClassOf(AppContainer.class), null));
        // Thrown on every call right after the emit, so transform never returns normally and its
        // continuation is not used.
        throw LinearFlowFinishException.INSTANCE;
    }

    @Override // app.state2.ComposableStore
    public final void observe(ActionContent actionContent) {
        this.content.show(actionContent);
    }
}
