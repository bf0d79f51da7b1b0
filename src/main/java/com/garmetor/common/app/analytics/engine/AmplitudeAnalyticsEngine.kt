/*
 * Forwards analytics calls to Amplitude's shared default client, which every method reaches
 * through a getter rather than a stored field. initialize picks the advertising ID as the device
 * ID, starts the client with the app context and key, and turns off automatic session events.
 * Identity calls become Identify operations that set each param as a user property.
 */
package com.garmetor.common.app.analytics.engine

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.garmetor.core.domain.scope.ApplicationContext
import org.json.JSONObject
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity

private const val AMPLITUDE_API_KEY = "AMPLITUDE_API_KEY_PLACEHOLDER"

/**
 * `AnalyticsEngine` interface implementation for Amplitude.
 *
 * @see Amplitude
 */
public class AmplitudeAnalyticsEngine(
    @ApplicationContext private val context: Context
) : AnalyticsEngine {

  /**
   * Read again on each access; no client state is kept in this class.
   */
  private val instance: AmplitudeClient
    get() = Amplitude.getInstance()

  override suspend fun initialize() {
    instance.useAdvertisingIdForDeviceId()
    // The cast needs the injected context to be the Application object itself, or initialize
    // throws ClassCastException.
    instance.initialize(context, AMPLITUDE_API_KEY)
        .enableForegroundTracking(context as Application)
    instance.trackSessionEvents(false)
  }

  override fun sendEvent(event: AnalyticsEvent) {
    // The cast selects JSONObject's Map constructor, so each param becomes a top-level event
    // property.
    instance.logEvent(event.name, JSONObject(event.params as Map<*, *>))
  }

  override fun sendIdentity(identity: AnalyticsIdentity) {
    instance.setUserId(identity.id)
    instance.identify(
      Identify().apply {
        identity.params.forEach { (key, value) ->
          set(key, value)
        }
      }
    )
  }

  override fun updateIdentity(params: Map<String, String>) {
    instance.identify(
      Identify().apply {
        params.forEach { (key, value) ->
          set(key, value)
        }
      }
    )
  }
}
