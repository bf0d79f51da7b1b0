/*
 * Serializable enum with three constants whose serializer SerializerFactory(28) builds lazily in
 * PUBLICATION mode. Concurrent first calls may build it more than once, but all of them see one
 * published value.
 */
package app.serialization2;

import com.garmetor.common.feature.finances.data.entity.SerializerFactory;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

import stdlib.LazyFactory;
import stdlib.LazyThreadSafetyMode;

@Serializable2
public enum ChannelType {
    Email,
    Sms,
    Google;

    @NotNull
    public static final ChannelTypeCompanion Companion;
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(28));

    static {
        Companion = new ChannelTypeCompanion();
    }
}
