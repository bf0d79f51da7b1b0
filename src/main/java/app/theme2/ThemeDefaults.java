/*
 * Holds one shared composable lambda, built once when the class loads.
 */
package app.theme2;

import app.instrument.detail.OrderActionsLambda;
import app.ui.lambda.ComposableLambdaImpl;

public abstract class ThemeDefaults {
    public static final ComposableLambdaImpl cachedDefault = new ComposableLambdaImpl(new OrderActionsLambda(16), false, -1301452472);
}
