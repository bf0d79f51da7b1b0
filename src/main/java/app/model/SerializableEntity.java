/*
 * Interface annotated with c_2 whose Companion field is the SealedNetworkModelSerializer.INSTANCE
 * singleton.
 */
package app.model;

import com.garmetor.common.websocket.data.entity.SealedNetworkModelSerializer;

import org.jetbrains.annotations.NotNull;

import rb0.c_2;

@c_2
public interface SerializableEntity {
    @NotNull
    SealedNetworkModelSerializer Companion = SealedNetworkModelSerializer.INSTANCE;
}
