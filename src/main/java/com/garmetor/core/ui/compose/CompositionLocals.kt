/*
 * Declares the composition locals the UI reads for the host activity, time zone, locale and locale
 * synchronizer.
 */
package com.garmetor.core.ui.compose

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.lib.multilanguage.LocaleSynchronizer
import java.util.Locale

/**
 * As a static local, a change of value recomposes the whole provided subtree rather than only the
 * readers.
 */
val LocalActivity: ProvidableCompositionLocal<Activity> = staticCompositionLocalOf {
    error("No LocalActivity provided")
}

/**
 * This is the only local here with a fallback, TimeZone.Undefined; the others throw when read
 * without a provider.
 */
val LocalTimeZone: ProvidableCompositionLocal<TimeZone> = compositionLocalOf {
    TimeZone.Undefined
}

val LocalLocale: ProvidableCompositionLocal<Locale> = compositionLocalOf {
    error("No Locale provided")
}

val LocalLocaleSynchronizer: ProvidableCompositionLocal<LocaleSynchronizer> = compositionLocalOf {
    error("No LocalLocaleSynchronizer provided")
}
