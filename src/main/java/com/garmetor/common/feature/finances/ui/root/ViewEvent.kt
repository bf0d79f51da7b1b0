/*
 * Builds a screen event that shows a HoldInformer for the given hold details inside a modal bottom
 * sheet.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.entity.HoldInformation
import com.garmetor.common.feature.finances.ui.root.component.HoldInformer
import com.garmetor.uikit.event.ModalBottomSheet

import ru.evlarex.mvi.event.ScreenViewEvent

fun showHoldInformer(
    holdInformation: HoldInformation,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent {
    ModalBottomSheet {
        // The enclosing receiver's dismissEventPresentation is passed as a function reference, so
        // the informer can close the sheet itself.
        HoldInformer(holdInformation, this::dismissEventPresentation)
    }
}
