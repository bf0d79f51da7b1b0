/*
 * Stateless singleton whose class keys the navigate-back screen spec.
 */
package app.navigation5;

public final class NavigateBackKey {
    public static final NavigateBackKey INSTANCE = new NavigateBackKey();
}
