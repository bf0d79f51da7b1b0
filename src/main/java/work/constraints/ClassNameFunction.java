/*
 * Shared one-argument function that casts its argument to h8.d_2 and returns that object's simple
 * class name; other types throw ClassCastException, and null throws NullPointerException.
 */
package work.constraints;

import app.reflect.ArityLambda;

import kotlin.jvm.functions.Function1;

public final class ClassNameFunction extends ArityLambda implements Function1 {
    public static final ClassNameFunction instance = new ClassNameFunction(1);

    public ClassNameFunction(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object constraintController) {
        return ((h8.d_2) constraintController).getClass().getSimpleName();
    }
}
