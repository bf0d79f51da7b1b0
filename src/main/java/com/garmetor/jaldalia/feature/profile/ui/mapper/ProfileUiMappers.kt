/*
 * Turns each night mode setting into a translated text reference, so the light, dark and
 * system-default labels come from string resources.
 */
package com.garmetor.jaldalia.feature.profile.ui.mapper

import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

val NightMode.displayValue: TextRef
    get() = when (this) {
        NightMode.Day -> resRef(R.string.theme_light)
        NightMode.Night -> resRef(R.string.theme_dark)
        NightMode.Auto -> resRef(R.string.system_default)
    }
