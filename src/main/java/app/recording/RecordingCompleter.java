/*
 * Attaches a completer callback to one of the recorder's encoding slots, chosen by mode: 0 targets
 * the video slot and any other value targets the audio slot. Both paths build a task from the
 * recorder, callback and session, then store it with an executor in the slot under that slot's
 * lock. The audio path first queues a start task on the encoding processor's executor. Each call
 * returns a fixed label string naming the encoding future.
 */
package app.recording;

import app.common.AudioEncodingTask;
import app.common.RecorderTask;
import app.common.VideoEncodingTask;

import encoder.EncodingProcessor;

import java.util.concurrent.Executor;

import p4.i_2;
import p4.j_2;

import slots.EncodingSlot;

public final class RecordingCompleter implements j_2 {
    public final int mode;
    public final Attachment recorder;
    public final ContentLambdaTwo session;

    public RecordingCompleter(Attachment attachment, ContentLambdaTwo contentLambdaTwo, int i) {
        this.mode = i;
        this.recorder = attachment;
        this.session = contentLambdaTwo;
    }

    @Override
    public final Object attachCompleter(i_2 completerCallback) {
        switch (this.mode) {
            case 0:
                return startVideoEncoding(completerCallback);
            default:
                Attachment attachment = this.recorder;
                ContentLambdaTwo contentLambdaTwo = this.session;
                // startTask is shared: the RecorderTask queued below wraps it, and the
                // AudioEncodingTask stored in the slot receives it too.
                androidx.camera.core.internal.a_2 startTask =
                        new androidx.camera.core.internal.a_2(3, attachment, completerCallback);
                EncodingProcessor encodingProcessor = attachment.encodingProcessor;
                Executor executor = attachment.executor;
                RecorderTask recorderTask = new RecorderTask(17, attachment, startTask, false);
                // This is submitted before the audio slot is filled, so the queued work may run
                // while the slot still holds its previous completer.
                encodingProcessor.executor.execute(
                        new androidx.camera.core.processing.c_2(25, encodingProcessor, executor, recorderTask));
                EncodingSlot encodingSlot = attachment.audioSlot;
                final AudioEncodingTask audioEncodingTask = new AudioEncodingTask(attachment, completerCallback, startTask, contentLambdaTwo);
                // Completer and executor are written in one synchronized block, so a reader
                // holding the same lock sees them as a matching pair.
                synchronized (encodingSlot.lock) {
                    encodingSlot.completer = audioEncodingTask;
                    encodingSlot.executor = executor;
                }
                final String str = "audioEncodingFuture";
                return str;
        }
    }

    private final Object startVideoEncoding(i_2 completerCallback) {
        Attachment attachment = this.recorder;
        ContentLambdaTwo contentLambdaTwo = this.session;
        EncodingSlot encodingSlot = attachment.videoSlot;
        final VideoEncodingTask videoEncodingTask = new VideoEncodingTask(false, attachment, completerCallback, contentLambdaTwo);
        synchronized (encodingSlot.lock) {
            encodingSlot.completer = videoEncodingTask;
            encodingSlot.executor = attachment.executor;
        }
        final String str = "videoEncodingFuture";
        return str;
    }
}
