/*
 * Holds the active locale and every locale the device lists.
 */
package com.garmetor.common.app.domain.configuration.entity

import androidx.compose.runtime.Immutable
import java.util.Locale

@Immutable
data class LocaleConfiguration(
    val current: Locale,
    val available: List<Locale>,
)
