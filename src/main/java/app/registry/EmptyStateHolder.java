/*
 * Single shared ViewModelProvider named "empty", created at class initialization.
 */
package app.registry;

import app.telemetry.ConfigCallbacks;

public abstract class EmptyStateHolder {
    public static final ViewModelProvider empty = new ViewModelProvider(
        "empty", 
        new ConfigCallbacks(16));
}
