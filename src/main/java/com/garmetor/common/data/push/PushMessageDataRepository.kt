/*
 * Publishes push messages to in-process subscribers through two shared flows and registers the
 * device's push token with the notifications API. One instance exists per AppScope, so the id
 * counter and both flows are shared by every caller in the app.
 */
package com.garmetor.common.data.push

import com.garmetor.common.data.NotificationsApi
import com.garmetor.common.domain.push.PushMessageRepository
import com.garmetor.common.domain.push.entity.PushMessage
import com.garmetor.common.domain.push.entity.SilentPushMessage
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class PushMessageDataRepository @Inject constructor(
    private val api: NotificationsApi,
) : PushMessageRepository {
    /**
     * Supplies ids to message builders: getAndIncrement gives 1000 to the first send and 1001 to
     * the next, even when sends race across threads.
     */
    private val id = AtomicInteger(1000)

    override suspend fun registerToken(deviceId: String, token: String, previousToken: String?) {
        // The device is registered under the platform type the notification settings also send.
        api.sendPushNotificationToken(deviceId, token, previousToken, type = "android")
    }

    /**
     * With no replay or buffer, emit suspends until each current collector has taken the value,
     * and a value sent while nobody collects is dropped.
     */
    private val _messages: MutableSharedFlow<PushMessage> = MutableSharedFlow()
    override val messages: Flow<PushMessage> = _messages

    override suspend fun send(message: (Int) -> PushMessage) {
        _messages.emit(message.invoke(id.getAndIncrement()))
    }

    private val _silentMessages: MutableSharedFlow<SilentPushMessage> = MutableSharedFlow()
    override val silentMessages: Flow<SilentPushMessage> = _silentMessages

    override suspend fun send(message: SilentPushMessage) {
        _silentMessages.emit(message)
    }
}
