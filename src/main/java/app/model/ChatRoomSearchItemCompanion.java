/*
 * Singleton companion for ChatRoomSearchItem whose serializer() returns
 * ChatRoomSearchItemSerializer.INSTANCE typed as a raw KSerializer, creating nothing per call.
 */
package app.model;

import com.garmetor.common.websocket.data.serializer.ChatRoomSearchItemSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomSearchItemCompanion {
    public static final ChatRoomSearchItemCompanion Companion = new ChatRoomSearchItemCompanion();

    @NotNull
    public final KSerializer serializer() {
        return ChatRoomSearchItemSerializer.INSTANCE;
    }
}
