/*
 * Singleton predicate that returns true only for CheckboxField instances; null yields false.
 */
package app.credentials;

import app.form3.CheckboxField;
import kotlin.jvm.functions.Function1;

public final class ClassFilter implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return value instanceof CheckboxField;
    }

    public static final ClassFilter INSTANCE = new ClassFilter();
}
