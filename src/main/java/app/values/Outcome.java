/*
 * Two-valued result enum, Success or Error. Its serializer is built lazily from a
 * SerializerProvider the first time the companion asks for it.
 */
package app.values;

import app.serializer.traders.SerializerProvider;

import lazyinit.LazyFactory;
import lazyinit.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public enum Outcome {
    Success,
    Error;

    @NotNull
    public static final OutcomeCompanion Companion = new OutcomeCompanion();
    /**
     * In PUBLICATION mode, racing threads may each run the provider, but all of them see the first
     * value stored.
     */
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(11));
}
