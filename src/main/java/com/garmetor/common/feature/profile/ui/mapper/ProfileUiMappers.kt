/*
 * Maps each NightMode value to what the profile UI shows for it: a translated label reference, a
 * plain-text icon description and a drawable icon id. Each mapping is an exhaustive when
 * expression, so a new NightMode value will not compile until all three handle it.
 */
package com.garmetor.common.feature.profile.ui.mapper

import androidx.annotation.DrawableRes
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import com.garmetor.uikit.R as IR

internal val NightMode.displayValue: TextRef get() = when (this) {
    NightMode.Day -> resRef(R.string.theme_light)
    NightMode.Night -> resRef(R.string.theme_dark)
    NightMode.Auto -> resRef(R.string.system_default)
}

internal val NightMode.iconContentDescription get() = when (this) {
    NightMode.Day -> "day mode icon"
    NightMode.Night -> "night mode icon"
    NightMode.Auto -> "system mode icon"
}

/**
 * The annotation on the getter lets lint check that the returned Int is used where a drawable
 * resource id is expected.
 */
@get:DrawableRes
internal val NightMode.iconRes: Int get() = when (this) {
    NightMode.Day -> IR.drawable.ic_sun_24
    NightMode.Night -> IR.drawable.ic_night_24
    NightMode.Auto -> IR.drawable.ic_mobile_24
}
