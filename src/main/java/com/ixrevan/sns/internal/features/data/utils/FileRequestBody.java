/*
 * Streams a file as an OkHttp request body, copying it to the sink in 102,400-byte chunks and
 * reporting progress and completion to an optional listener. contentLength and contentType
 * describe the file up front, and writeTo does the copying. Any failure during writing is rethrown
 * unchanged through an unchecked helper.
 */
package com.ixrevan.sns.internal.features.data.utils;

import java.io.File;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class FileRequestBody extends RequestBody {
    public final String contentTypeValue;
    public final File file;
    public final ProgressListener listener;

    public interface ProgressListener {
        void onComplete();

        void onProgress(int progress);
    }

    public FileRequestBody(File file, String contentTypeValue, ProgressListener progressListener) {
        this.file = file;
        this.contentTypeValue = contentTypeValue;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        String value = this.contentTypeValue + "/*";
        try {
            return MediaType.get(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            long bytesWritten;
            long lastProgress;
            FileInputStream fileInputStream = new FileInputStream(this.file);
            try {
                long length = this.file.length();
                byte[] buffer = new byte[102400];
                bytesWritten = 0;
                lastProgress = 0;
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Progress uses the bytes written before this chunk. For a 1,000,000-byte file
                    // the first report is 10% on the second read and the last is 92% on the tenth.
                    int progress = (int) ((bytesWritten * 100) / length);
                    // Progress is reported only once it advances by more than one percent.
                    if (progress > lastProgress + 1) {
                        if (this.listener != null) {
                            this.listener.onProgress((int) ((bytesWritten * 100) / length));
                        }
                        lastProgress = progress;
                    }
                    bytesWritten += read;
                    // Completion fires when the bytes read reach the length measured at the start,
                    // which happens before that final chunk is written to the sink.
                    if (bytesWritten == length) {
                        if (this.listener != null) {
                            this.listener.onComplete();
                        }
                    }
                    sink.write(buffer, 0, read);
                }
            } finally {
                // Closing in finally releases the file even when the sink write or the listener
                // throws.
                fileInputStream.close();
            }
        } catch (Throwable throwable) {
            // Exceptions from the file, the sink or the listener, including IOException, leave
            // unchanged even though writeTo declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
