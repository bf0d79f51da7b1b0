/*
 * Callback whose single method a() does nothing, for use where a c2.f0_2 is required.
 */
package app.feature.screen;

public final class NoOpCallback implements c2.f0_2 {
    @Override
    public final void a() {
    }
}
