/*
 * Static holder for two composable lambdas.
 */
package notification;

import app.ui.compose7.ComposeBlockLambda;
import app.ui.lambda.ComposableLambdaImpl;
import analytics4.ContentLambda;

public abstract class PinStyles {
    /**
     * Built once in the static initializer together with secondaryStyle, each wrapping its own
     * lambda with a fixed numeric key.
     */
    public static final ComposableLambdaImpl primaryStyle;
    public static final ComposableLambdaImpl secondaryStyle;

    static {
        ContentLambda contentLambda = new ContentLambda(5, (byte) 0);
        primaryStyle = new ComposableLambdaImpl(contentLambda, false, -21128843);
        ComposeBlockLambda composeBlock = new ComposeBlockLambda(15);
        secondaryStyle = new ComposableLambdaImpl(composeBlock, false, 1299145211);
    }
}
