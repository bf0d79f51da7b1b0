/*
 * Contract for a store that renders through Compose, exposes its current TradeScreen state,
 * transforms values against a FlowController and takes ActionContent observers; DelegatingStore
 * forwards these calls.
 */
package app.state2;

import app.feedback2.ActionContent;
import app.flow.FlowController;
import app.trade.ui.TradeScreen;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public interface ComposableStore {
    /**
     * The int carries Compose flags; DelegatingStore passes only the bits kept by masking with 14.
     */
    Object compose(Function1 function1, Composer composer, int i);

    TradeScreen getState();

    Object transform(FlowController flowController, Object obj, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    void observe(ActionContent actionContent);
}
