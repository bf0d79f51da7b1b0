/*
 * Holds five static composition locals, each built from a ProvidedValueFactory with its own
 * integer argument, 3 through 7. Two are exposed as CompositionLocalKey and three as
 * CompositionLocal. All are created once in the static block and shared by every caller.
 */
package app.chart;

import app.serialization2.ProvidedValueFactory;

import app.task.CompositionLocal;
import app.task.CompositionLocalKey;

public abstract class ChartIcons {

    public static final CompositionLocalKey iconFavorite;
    public static final CompositionLocal iconAlert;
    public static final CompositionLocal iconTrend;
    public static final CompositionLocal iconVolume;
    public static final CompositionLocalKey iconSettings;

    /**
     * Runs once at class initialisation, so every field is assigned before outside code can read
     * it.
     */
    static
    {
        ProvidedValueFactory iconFavoriteFactory = new ProvidedValueFactory(3);
        iconFavorite = new CompositionLocalKey(iconFavoriteFactory);
        ProvidedValueFactory iconAlertFactory = new ProvidedValueFactory(4);
        iconAlert = new CompositionLocal(iconAlertFactory);
        ProvidedValueFactory iconTrendFactory = new ProvidedValueFactory(5);
        iconTrend = new CompositionLocal(iconTrendFactory);
        ProvidedValueFactory iconVolumeFactory = new ProvidedValueFactory(6);
        iconVolume = new CompositionLocal(iconVolumeFactory);
        ProvidedValueFactory iconSettingsFactory = new ProvidedValueFactory(7);
        iconSettings = new CompositionLocalKey(iconSettingsFactory);
    }
}
