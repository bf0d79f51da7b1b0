/*
 * Wraps BiometricsDialogContent in a screen view event and hands it the screen's intents.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.set

import ru.evlarex.mvi.event.ScreenViewEvent

fun useBiometricsDialog(): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        BiometricsDialogContent(intents)
    }
