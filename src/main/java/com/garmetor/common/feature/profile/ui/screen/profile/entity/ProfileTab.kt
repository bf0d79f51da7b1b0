/*
 * Tabs of the profile screen, each with a localized title reference; ordinal follows declaration
 * order.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

enum class ProfileTab(
    val title: TextRef,
) {
    Profile(resRef(R.string.profile)),
    Security(resRef(R.string.safety)),
    Settings(resRef(R.string.settings))
}
