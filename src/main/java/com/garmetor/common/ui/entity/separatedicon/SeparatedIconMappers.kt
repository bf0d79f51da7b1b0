/*
 * Maps each domain InstrumentIcon variant onto the matching uikit SeparatedIcon, passing its
 * values through unchanged.
 */
package com.garmetor.common.ui.entity.separatedicon

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.uikit.component.SeparatedIcon

public fun InstrumentIcon.toUiModel(): SeparatedIcon = when (this) {
    is InstrumentIcon.Single -> SeparatedIcon.Single(url)
    is InstrumentIcon.Pair -> SeparatedIcon.Pair(first, second)
}
