/*
 * Mutable slot read by LauncherCallback; null until something assigns launcher.
 */
package app.ui4;

public final class LauncherHolder {
    public h.e_2 launcher;
}
