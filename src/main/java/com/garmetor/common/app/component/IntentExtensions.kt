/*
 * Reads deep_link_value from the intent's data URI query, or else from a string extra of that
 * name, and maps it with mapDeepLink.
 */
package com.garmetor.common.app.component

import android.content.Intent
import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.app.domain.deeplink.mapDeepLink

internal fun Intent.tryExtractDeepLink(): Deeplink? {
  val value = data?.getQueryParameter("deep_link_value") ?: getStringExtra("deep_link_value")
  return value?.mapDeepLink()
}

/**
 * Leaves the model untouched when the intent, the value or the mapped deeplink is null.
 */
internal fun tryHandleDeeplink(model: DeeplinkModel, intent: Intent?) {
  val value = intent?.data?.getQueryParameter("deep_link_value") ?: intent?.getStringExtra("deep_link_value")
  value?.mapDeepLink()?.let(model::setDeeplink)
}
