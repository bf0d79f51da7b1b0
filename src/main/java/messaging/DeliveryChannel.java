/*
 * Serializable enum with two channels, Email and Sms. Companion hands out its lazily built
 * serializer.
 */
package messaging;

import app.serialization2.ProvidedValueFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum DeliveryChannel {
    Email,
    Sms;

    @NotNull
    public static final ChannelCompanion Companion = new ChannelCompanion();

    // Serializer for this enum, created on first use.
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProvidedValueFactory(12));
}
