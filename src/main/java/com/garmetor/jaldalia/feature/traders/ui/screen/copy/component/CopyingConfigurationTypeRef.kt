/*
 * Exposes typeRef as a reusable function object that maps each CopyType to a TextRef.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import ru.evlarex.resources.TextRef

internal object CopyingConfigurationTypeRef : (CopyType) -> TextRef {

    override fun invoke(type: CopyType): TextRef = typeRef(type)
}
