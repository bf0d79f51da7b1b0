/*
 * Contract for push messaging: flows of visible and silent messages, sending either kind, and
 * registering a device token that may replace an earlier one.
 */
package com.garmetor.common.domain.push

import com.garmetor.common.domain.push.entity.PushMessage
import com.garmetor.common.domain.push.entity.SilentPushMessage
import kotlinx.coroutines.flow.Flow

interface PushMessageRepository {
    val messages: Flow<PushMessage>
    val silentMessages: Flow<SilentPushMessage>

    suspend fun send(message: SilentPushMessage)

    suspend fun send(message: (Int) -> PushMessage)

    suspend fun registerToken(deviceId: String, token: String, previousToken: String? = null)
}
