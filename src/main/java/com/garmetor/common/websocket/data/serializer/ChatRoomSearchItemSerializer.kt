/*
 * Picks the concrete ChatRoomSearchItem subtype for each JSON object by looking at its fields
 * before decoding. No class discriminator is needed, so one list can hold personal chats, groups
 * and channels.
 */
package com.garmetor.common.websocket.data.serializer

import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem.Channel
import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem.Group
import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem.PersonalChat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.garmetor.common.websocket.data.entity.ChatRoomSearchItem

object ChatRoomSearchItemSerializer :
    JsonContentPolymorphicSerializer<ChatRoomSearchItem>(ChatRoomSearchItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ChatRoomSearchItem> {
        // Looked up as a key only, so an explicit "user_id": null still counts as present.
        fun getUserId() = element.jsonObject["user_id"]

        val type = element.jsonObject["type"]?.jsonPrimitive?.intOrNull
        return when {
            // user_id is checked first and wins over type, so an object with user_id and type 2
            // decodes as PersonalChat.
            getUserId() != null -> PersonalChat.serializer()
            type == 2 -> Group.serializer()
            // Types 4 and 5 both map to Channel. Any other value (for example 3), or a missing
            // type without user_id, throws IllegalStateException that includes the raw element.
            type in setOf(4, 5) -> Channel.serializer()
            else -> error("received unknown room model $element")
        }
    }
}
