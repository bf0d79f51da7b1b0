/*
 * EncoderFactory that builds a new EncodingProcessor on each call from the given config and
 * executor, passing null where RecorderFactoryWithContext passes its Context.
 */
package app.recording;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import encoder.EncodingConfig;
import encoder.EncodingProcessor;

public final class RecorderFactory implements EncoderFactory {

    public final ContentLambdaTwo session;

    public RecorderFactory(@NonNull ContentLambdaTwo session) {
        this.session = session;
    }

    @Override
    public final EncodingProcessor create(@NonNull EncodingConfig config, @NonNull Executor executor) {
        return new EncodingProcessor(config, executor, null);
    }
}
