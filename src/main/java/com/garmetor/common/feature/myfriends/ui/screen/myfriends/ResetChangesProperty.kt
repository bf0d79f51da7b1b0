/*
 * Property-delegate getter that returns the given ViewIntents' resetChanges intent factory.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import ru.evlarex.mvi.UiIntentFactory0

internal object ResetChangesProperty {
    operator fun getValue(receiver: ViewIntents, property: Any): UiIntentFactory0 =
        receiver.resetChanges
}
