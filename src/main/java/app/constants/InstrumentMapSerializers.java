/*
 * Holds one shared kotlinx serializer for a two-level map: string keys map to inner maps, whose
 * string keys map to instruments.
 */
package app.constants;

import com.garmetor.common.websocket.data.serializer.InstrumentSerializer;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public abstract class InstrumentMapSerializers {
    /**
     * Both levels use LinkedHashMapSerializer, so decoded maps keep the entry order they were read
     * in.
     */
    public static final LinkedHashMapSerializer instrumentMapSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, new LinkedHashMapSerializer(StringSerializer.INSTANCE, InstrumentSerializer.INSTANCE));
}
