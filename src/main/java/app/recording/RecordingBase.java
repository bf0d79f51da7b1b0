/*
 * Common holder for a recording's output options and optional event listener, both set once at
 * construction.
 */
package app.recording;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecordingBase {
    /**
     * The output options for the recording.
     */
    @NonNull
    public final ApplicationModule outputOptions;
    @Nullable
    public final AccountRowLambda eventListener;

    public RecordingBase(@NonNull ApplicationModule outputOptions,
                         @Nullable AccountRowLambda eventListener) {
        // Calling getClass throws NullPointerException for null options before any field is
        // assigned.
        outputOptions.getClass();
        this.outputOptions = outputOptions;
        this.eventListener = eventListener;
    }
}
