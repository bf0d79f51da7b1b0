/*
 * Keeps an ordered list of navigation handlers, one per authorized scope, and offers each event to
 * them newest-first until one returns true.
 */
package com.garmetor.jaldalia.feature.account.ui

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject

@SingleIn(AuthorizedScope::class)
@Stable
class AccountsNavigationMediator @Inject constructor() {

    /**
     * The update calls swap in a new list copy for each add or remove, and each accept walks the
     * list it read at the start, so changes made during dispatch apply only to later events.
     */
    private val handlers = MutableStateFlow(emptyList<AccountsNavigationEventHandler>())

    fun addHandler(handler: AccountsNavigationEventHandler) {
        handlers.update { it + handler }
    }

    fun removeHandler(handler: AccountsNavigationEventHandler) {
        // List minus drops only the first equal element, so a handler added twice stays registered
        // until it is removed twice.
        handlers.update { it - handler }
    }

    // The most recently added handler gets the event first; dispatch stops once one handles it.
    fun accept(event: AccountsNavigationEvent) {
        handlers.value.asReversed().any { handler ->
            handler.handle(event)
        }
    }

    fun accept(account: Account, interaction: Account.Interaction.Accessibility) {
        // This overload dispatches the same way, wrapping the pair in an Interaction event.
        handlers.value.asReversed().any { handler ->
            handler.handle(AccountsNavigationEvent.Interaction(account, interaction))
        }
    }
}
