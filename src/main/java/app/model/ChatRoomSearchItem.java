/*
 * Interface tied to ChatRoomSearchItemSerializer by its c_2 annotation; its Companion field
 * exposes the companion singleton.
 */
package app.model;

import com.garmetor.common.websocket.data.serializer.ChatRoomSearchItemSerializer;

import org.jetbrains.annotations.NotNull;

import rb0.c_2;

@c_2(with = ChatRoomSearchItemSerializer.class)
public interface ChatRoomSearchItem {
    @NotNull
    ChatRoomSearchItemCompanion Companion = ChatRoomSearchItemCompanion.Companion;
}
