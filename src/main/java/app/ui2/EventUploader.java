/*
 * Sends encoded events through a lazily created EventTransport. The constructor initializes
 * EventRuntime with the context, gets a transport factory for DefaultDestination.INSTANCE and
 * wraps a ProcessorInitializer over it in a LazyValue. upload then fetches that value, picks a
 * priority from the event's count and sends the encoded bytes.
 */
package app.ui2;

import android.content.Context;

import app.callbacks.ScheduleCallback;
import app.destination.DefaultDestination;
import app.inject.LazyValue;
import app.runtime.EventRuntime;
import app.runtime.EventTransport;
import app.runtime.EventTransportFactory;
import app.transport.EventPriority;
import app.transport.PayloadEncoding;
import app.transport.TransportEvent;

public final class EventUploader implements Uploader {
  public final LazyValue processor;
  public final UploadConfig config;

  public EventUploader(Context context, UploadConfig config) {
    this.config = config;
    DefaultDestination encoding = DefaultDestination.INSTANCE;
    ProcessorInitializer initializer2;
    // The runtime is initialized with the context before getInstance is asked for a factory.
    EventRuntime.initialize(context);
    EventTransportFactory factory = EventRuntime.getInstance().newFactory(encoding);
    if (DefaultDestination.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
        new LazyValue(new ProcessorInitializer(factory, 0));
    }
    initializer2 = new ProcessorInitializer(factory, 1);
    processor = new LazyValue(initializer2);
  }

  @Override
  public final void upload(ExposureStateImpl event) {
      // Throws NullPointerException here if config is null.
      config.getClass();

      EventTransport uploader = (EventTransport) this.processor.get();

      TransportEvent transportEvent;
// A count of 0 sends at VERY_LOW priority; any other count, negative included, sends at DEFAULT.
if (event.count != 0) {
        byte[] bytes = event.encodeToBytes();
        EventPriority priority = EventPriority.DEFAULT;
        transportEvent = new TransportEvent(bytes, priority, null);
    } else {
        byte[] bytes = event.encodeToBytes();
        EventPriority priority = EventPriority.VERY_LOW;
        transportEvent = new TransportEvent(bytes, priority, null);
    }

    uploader.send(transportEvent, new ScheduleCallback(1));
  }
}
