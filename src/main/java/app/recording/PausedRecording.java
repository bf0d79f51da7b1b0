/*
 * Recording state that hands its required output options and event listener to RecordingBase
 * without adding fields or behaviour.
 */
package app.recording;

import androidx.annotation.NonNull;

public final class PausedRecording extends RecordingBase {

    public PausedRecording(@NonNull ApplicationModule outputOptions, @NonNull AccountRowLambda eventListener) {
        super(outputOptions, eventListener);
    }
}
