/*
 * Abstract RecordingBase subtype whose constructor supplies null for both the output options and
 * the event listener.
 */
package app.recording;

public abstract class EmptyRecording extends RecordingBase {
    protected EmptyRecording() {
        super(null, null);
    }
}
