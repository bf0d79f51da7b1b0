/*
 * EncoderFactory that builds a new EncodingProcessor on each call from the config and executor,
 * also passing in the Context captured at construction. Every processor made by one factory gets
 * that same Context.
 */
package app.recording;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import encoder.EncodingConfig;
import encoder.EncodingProcessor;

public final class RecorderFactoryWithContext implements EncoderFactory {

    public final ContentLambdaTwo session;
    public final Context context;

    public RecorderFactoryWithContext(@NonNull ContentLambdaTwo session, @NonNull Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public final EncodingProcessor create(@NonNull EncodingConfig config, @NonNull Executor executor) {
        return new EncodingProcessor(config, executor, context);
    }
}
