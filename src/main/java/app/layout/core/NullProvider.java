/*
 * Zero-argument function objects that return null. The two shared instances differ only in kind,
 * and invoke gives null for either kind, so both can stand wherever a provider of an absent value
 * is expected.
 */
package app.layout.core;

import functions.ArityLambda;

import kotlin.jvm.functions.Function0;

public final class NullProvider extends ArityLambda implements Function0 {

    public static final NullProvider NULL_FIRST = new NullProvider(0, 0);
    public static final NullProvider NULL_SECOND = new NullProvider(0, 1);
    public final int kind;

    public NullProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return null;
            }
            default: {
                return null;
            }

        }
    }
}
