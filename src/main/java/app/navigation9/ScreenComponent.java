/*
 * Event that exposes the root component behind a screen.
 */
package app.navigation9;

public interface ScreenComponent extends Event {
    jd0.e_2 getRootComponent();
}
