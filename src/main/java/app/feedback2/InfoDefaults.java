/*
 * Holds one shared configuration object, built once at class load.
 */
package app.feedback2;

import app.attachment.ComposeLambda;
import app.ui.lambda.b_2;

public abstract class InfoDefaults {
    public static final b_2 config = new b_2(new ComposeLambda(4), false, 1920807820);
}
