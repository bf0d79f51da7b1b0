/*
 * FlowListener that ignores every step and content callback; INSTANCE provides one shared
 * instance.
 */
package app.flow;

import app.coroutine.ResultWrapper;

public final class NoOpFlowObserver implements FlowListener {

    public static final NoOpFlowObserver INSTANCE = new NoOpFlowObserver();

    @Override
    public final void onStep(int i) {
    }

    @Override
    public final void onContent(ResultWrapper content) {
    }
}
