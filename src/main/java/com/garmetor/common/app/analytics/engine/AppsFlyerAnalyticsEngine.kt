/*
 * Sends events to AppsFlyer and keeps any that arrive before initialize in a list, replaying them
 * once the client is set. Identity calls are dropped.
 */
package com.garmetor.common.app.analytics.engine

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.garmetor.core.domain.scope.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity

public class AppsFlyerAnalyticsEngine @Inject constructor(
  @ApplicationContext private val context: Context
) : AnalyticsEngine {

  private var client: AppsFlyerLib? = null
  private val unsentEvents = MutableStateFlow<List<AnalyticsEvent>>(emptyList())

  override suspend fun initialize() {
    // Set before the buffer is drained, so the replayed sendEvent calls reach the client instead
    // of being queued again.
    client = AppsFlyerLib.getInstance()
    // getAndUpdate swaps in an empty list and returns the old one in one atomic step, so each
    // buffered event is replayed once, in arrival order.
    unsentEvents.getAndUpdate { emptyList() }.forEach { event ->
      sendEvent(event)
    }
  }

  override fun sendEvent(event: AnalyticsEvent) {
    // Local copy lets the null check smart-cast the mutable property.
    val client = client
    if (client != null) {
      client.logEvent(context, event.name, event.params)
    } else {
      unsentEvents.update { it + event }
    }
  }

  override fun sendIdentity(identity: AnalyticsIdentity) {
    // ignore
  }

  override fun updateIdentity(params: Map<String, String>) {
    // ignore
  }
}
