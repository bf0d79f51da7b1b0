/*
 * Builds bottom-sheet content for the captured MethodSource and ignores the intents argument. Kind
 * 0 wraps MethodContentLambda with mode 0 and any other kind uses mode 2, each inside a k2.b_2
 * with its own fixed number.
 */
package app.feature;

import app.feedback2.BottomSheetContent;
import app.method.MethodSource;

public final class ProviderActionFactory implements kd0.i_2
{
    public final int kind;
    public final MethodSource source;
    
    public ProviderActionFactory(final MethodSource source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final kd0.n_2 a(final de.l intents) {
        switch (this.kind) {
            case 0: {
                final MethodSource source = this.source;
                final MethodContentLambda content = new MethodContentLambda(source, 0);
                final k2.b_2 composableLambda = new k2.b_2(content, true, 1896584262);
                return new BottomSheetContent(true, composableLambda);
            }
            default: {
                final MethodSource source = this.source;
                // Every non-zero kind maps to mode 2, never mode 1. For example, kind 1 still
                // yields MethodContentLambda(source, 2).
                final MethodContentLambda content = new MethodContentLambda(source, 2);
                final k2.b_2 composableLambda = new k2.b_2(content, true, -1958215051);
                return new BottomSheetContent(true, composableLambda);
            }
        }
    }
}
