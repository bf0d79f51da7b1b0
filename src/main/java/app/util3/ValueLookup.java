/*
 * Looks up a key in semanticsConfig.a through g and returns the result, null when nothing is
 * found, and declares an abstract layoutAt for subclasses.
 */
package app.util3;

public abstract class ValueLookup {
    public static final Object getValueOrNull(v3.k_2 semanticsConfig, v3.v_2 semanticsKey) {
        Object obj = semanticsConfig.a.g(semanticsKey);
        return obj == null ? null : obj;
    }

    public abstract void layoutAt(ie.u_2 force, float x, float y);
}
