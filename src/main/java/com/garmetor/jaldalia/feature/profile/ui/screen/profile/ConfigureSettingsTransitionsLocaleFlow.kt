/*
 * Adapts a flow of locale configurations into a flow of their current locales, emitting one locale
 * per upstream item in the same order.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.core.domain.entity.AppLocaleConfig
import com.garmetor.lib.multilanguage.entity.AppLocale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ConfigureSettingsTransitionsLocaleFlow(
    private val flow: Flow<AppLocaleConfig>
) : Flow<AppLocale> {

    override suspend fun collect(collector: FlowCollector<AppLocale>) {
        // Each collect starts a fresh collection of the wrapped flow, and upstream errors pass
        // through unchanged.
        flow.collect { collector.emit(it.current) }
    }
}
