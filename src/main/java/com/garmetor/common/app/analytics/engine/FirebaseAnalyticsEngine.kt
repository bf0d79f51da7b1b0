/*
 * Sends events and user properties to Firebase Analytics. Events sent before initialize are kept
 * in a list and replayed once the instance exists. Identity calls made before then are not kept.
 */
package com.garmetor.common.app.analytics.engine

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.garmetor.core.domain.scope.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity

public class FirebaseAnalyticsEngine(
  @ApplicationContext private val context: Context
) : AnalyticsEngine {

  private var firebaseAnalytics: FirebaseAnalytics? = null
  private val unsentEvents = MutableStateFlow<List<AnalyticsEvent>>(emptyList())

  override suspend fun initialize() {
    // Assigned before the buffer is drained, so replayed events are logged rather than queued
    // again.
    firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    unsentEvents.getAndUpdate { emptyList() }.forEach { event ->
      sendEvent(event)
    }
  }

  override fun sendEvent(event: AnalyticsEvent) {
    if (firebaseAnalytics != null) {
      // Each map entry becomes a Pair, and bundleOf stores each value according to its runtime
      // type.
      val params = bundleOf(*event.params.toList().toTypedArray())
      firebaseAnalytics?.logEvent(event.name, params)
    } else {
      unsentEvents.update { it + event }
    }
  }

  override fun sendIdentity(identity: AnalyticsIdentity) {
    // While the field is null these safe calls do nothing, so identity set before initialize is
    // lost.
    firebaseAnalytics?.setUserId(identity.id)
    identity.params.forEach { (key, value) ->
      firebaseAnalytics?.setUserProperty(key, value)
    }
  }

  override fun updateIdentity(params: Map<String, String>) {
    params.forEach { (key, value) ->
      firebaseAnalytics?.setUserProperty(key, value)
    }
  }
}
