package app.flow;

import app.coroutine.ResultWrapper;

/**
 * Listener with one callback for step numbers and one for content results.
 */
public interface FlowObserver {

    /**
     * Called with a step number.
     *
     * @param step the step.
     */
    void onStep(int step);

    /**
     * Called with a content result.
     *
     * @param content the result.
     */
    void onContent(ResultWrapper content);
}
