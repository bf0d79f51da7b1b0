/*
 * Returns DeliveryChannel's serializer from its lazy holder, so it is created on first call and
 * reused afterwards.
 */
package messaging;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChannelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) DeliveryChannel.lazySerializer).getValue();
    }
}
