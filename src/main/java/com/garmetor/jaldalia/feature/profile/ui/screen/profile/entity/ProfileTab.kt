/*
 * Lists the profile screen's tabs in declaration order, and each tab carries its title as a
 * TextRef built from a translation string resource.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

enum class ProfileTab(val title: TextRef) {
    Profile(R.string.profile.resRef()),
    Security(R.string.safety.resRef()),
    Settings(R.string.settings.resRef()),
}
