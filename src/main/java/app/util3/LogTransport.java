/*
 * Serializes log records and sends them through a transport channel. The constructor initializes
 * TransportHub with the context and then builds memoized channel suppliers for LogDestination, so
 * initialize runs before getInstance. publish marks the record's options inactive and wraps its
 * schema descriptor in EncodedLog. It then encodes the result to bytes with the encoders that
 * EncoderRegistry configures, and sends those bytes as a VERY_LOW importance event.
 */
package app.util3;

import android.content.Context;

import callback.ScheduleCallback;
import com.google.firebase.encoders.EncodingException;
import descriptors.BaseInvoker;
import descriptors.BiInvoker;
import destination.LogDestination;
import encoding.EncoderConfigBuilder;
import event.FormatName;
import event.Importance;
import event.LogEvent;
import provider.Memoized;
import schema.SchemaDescriptor;
import shared.EntryOptions;
import shared.IndexedSupplier;
import support.LogRecord;
import transport.Channel;
import transport.ChannelFactory;
import transport.TransportHub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class LogTransport implements LogSink {
    public final LogConfig config;
    /**
     * A Memoized supplier built from encoderConfig with index 3; publish reads the channel from it
     * through get() on each call.
     */
    public final Memoized lazyPublisher;

    public LogTransport(Context context, LogConfig config) {
        this.config = config;
        LogDestination destination = LogDestination.INSTANCE;
        TransportHub.initialize(context);
        ChannelFactory encoderConfig = TransportHub.getInstance().forDestination(destination);
        if (LogDestination.SUPPORTED_ENCODINGS.contains(new FormatName("json"))) {
            new Memoized(new IndexedSupplier(encoderConfig, 2));
        }
        lazyPublisher = new Memoized(new IndexedSupplier(encoderConfig, 3));
    }

    @Override
    public final void publish(LogRecord record) {
        Channel publisher = (Channel) this.lazyPublisher.get();
        EncoderRegistry instance = EncoderRegistry.INSTANCE;
        SchemaDescriptor schemaDescriptor = (SchemaDescriptor) record.descriptor;
        ((EntryOptions) record.options).active = false;
        EntryOptions options = (EntryOptions) record.options;
        options.activeFlag = Boolean.FALSE;
        schemaDescriptor.extension = new OptionsExtension(options);
        // Encoders are loaded before configure fills configBuilder. Their maps are then copied
        // into fresh HashMaps used only for this one encoding.
        EncoderRegistry.ensureLoaded();
        EncodedLog encodedLog = new EncodedLog(schemaDescriptor);
        EncoderConfigBuilder configBuilder = new EncoderConfigBuilder();
        instance.configure(configBuilder);
        HashMap dataEncoders = new HashMap((HashMap) configBuilder.objectEncoders);
        HashMap protoEncoders = new HashMap((HashMap) configBuilder.valueEncoders);
        MapEntryEncoder mapEntryEncoder = (MapEntryEncoder) configBuilder.fallbackEncoder;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            StreamEncoder encoder = new StreamEncoder(stream, dataEncoders, protoEncoders, mapEntryEncoder);
            // The lookup uses the exact EncodedLog class as its key, so an encoder registered
            // under another class is not found.
            BaseInvoker invoker = (BiInvoker) dataEncoders.get(EncodedLog.class);
            if (invoker == null) {
                throw new EncodingException("No encoder for ".concat(String.valueOf(EncodedLog.class)));
            }
            invoker.encode(encodedLog, encoder);
        } catch (IOException unused) {
            // an encoding failure still sends whatever was written so far
        }
        // The LogEvent gets a null third argument, and the send goes with a ScheduleCallback built
        // with 1.
        publisher.send(new LogEvent(stream.toByteArray(), Importance.VERY_LOW, null), new ScheduleCallback(1));
    }
}
