/*
 * Function reference to EmittableText's no-argument constructor, exposed as one shared Function0;
 * each invoke returns a fresh default node.
 */
package app.ui.text;

import functions.FunctionRef;

import kotlin.jvm.functions.Function0;

public final class EmittableTextFactory extends FunctionRef implements Function0 {

    public static final EmittableTextFactory INSTANCE = new EmittableTextFactory(0, EmittableText.class, "<init>", "<init>()V", 0);

    public EmittableTextFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return new EmittableText();
    }
}
