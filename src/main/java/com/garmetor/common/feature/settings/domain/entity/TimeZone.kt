/*
 * Defines the time zone choices for a settings selector. Each entry pairs a translated label with
 * the string value stored for it.
 */
package com.garmetor.common.feature.settings.domain.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resRef

enum class TimeZone(
    override val displayName: TextRef,
    override val value: String,
    override val description: TextRef = emptyTextRef(),
) : Selector.Entry {

    Server(
        resRef(R.string.profile_timeZoneSettings_ralvoVo_option_server),
        "server",
    ),
    Local(
        resRef(R.string.profile_timeZoneSettings_ralvoVo_option_local),
        "local",
    ),
}
