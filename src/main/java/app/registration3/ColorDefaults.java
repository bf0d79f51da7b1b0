/*
 * Holds one shared composable lambda, built once when the class loads.
 */
package app.registration3;

import app.instrument.detail.OrderActionsLambda;
import app.ui.lambda.ComposableLambdaImpl;

public abstract class ColorDefaults {
    public static final ComposableLambdaImpl cachedDefault = new ComposableLambdaImpl(new OrderActionsLambda(17), false, 1175199355);
}
