/*
 * Key compared by identity that stores the factory it was created with; the Function0 passed in
 * must be an ArityLambda or the cast throws.
 */
package app.ui.tree;

import app.reflect.ArityLambda;

import kotlin.jvm.functions.Function0;

public final class ValueKey {
    public final ArityLambda factory;

    public ValueKey(Function0 init) {
        this.factory = (ArityLambda) init;
    }
}
