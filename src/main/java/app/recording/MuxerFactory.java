/*
 * Opens a MediaMuxer that writes to the file named in the stored output options. It creates that
 * file's parent folder first if needed, then stores the file's Uri on the request's target
 * recorder.
 */
package app.recording;

import android.media.MediaMuxer;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;

import java.io.File;
import java.io.IOException;

public final class MuxerFactory {
    @NonNull
    public final ApplicationModule outputOptions;

    public MuxerFactory(@NonNull ApplicationModule outputOptions) {
        this.outputOptions = outputOptions;
    }

    public final MediaMuxer createMuxer(int containerFormat, @NonNull AuthRepository request)
            throws IOException {
        @NonNull Uri outputUri = Uri.EMPTY;
        final MediaMuxer muxer;
        if (outputOptions instanceof ApplicationModule) {
            ApplicationModule fileOutputOptions = (ApplicationModule) outputOptions;
            File file = fileOutputOptions.fileOptions.file;
            File parentFile = file.getParentFile();
            // A missing parent folder, or one that cannot be created, is only logged; the muxer is
            // still constructed, and that constructor reports its own failure as an IOException.
            if ((parentFile != null)
                    && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                // parent folder already exists or was created.
            } else {
                Logger.w("Recorder", "Failed to create folder for " + file.getAbsolutePath());
            }
            muxer = new MediaMuxer(file.getAbsolutePath(), containerFormat);
            // Set only after the muxer has opened, so if opening throws, the target's outputUri is
            // never written.
            outputUri = Uri.fromFile(file);
        } else {
            throw new AssertionError(
                    "Invalid output options type: " + outputOptions.getClass().getSimpleName());
        }

        ((Attachment) request.target).outputUri = outputUri;
        return muxer;
    }
}
