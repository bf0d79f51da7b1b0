/*
 * Holds one composable lambda that builds a fixed UiMessage and passes it to ErrorMessage, which
 * draws it. The message has a title, body text, a single support action and the UnexpectedError
 * illustration. The lambda runs inside a ColumnScope and passes that scope on as `it`.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.garmetor.core.ui.content.UiMessage
import ru.evlarex.resources.strRef

internal object `ComposableSingletons$ErrorMessageKt` {

    /**
     * Stored as a val, so every caller that reads this property gets the same lambda instance
     * instead of a new one on each recomposition.
     */
    internal val `lambda$671317324`: @Composable ColumnScope.() -> Unit = {
        renderAccessDenied(this)
    }

    /** Renders [ErrorMessage] for the access denied state. */
    @Composable
    private fun renderAccessDenied(it: ColumnScope) {
        val element = strRef("\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430")
        val ref = strRef("\u0423 \u0432\u0430\u0441 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u044e\u0442 \u043f\u0440\u0430\u0432\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a \u044d\u0442\u043e\u043c\u0443 \u0431\u043b\u043e\u043a\u0443 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443 \u043f\u043e\u0437\u0436\u0435 \u0438\u043b\u0438 \u043e\u0431\u0440\u0430\u0442\u0438\u0442\u0435\u0441\u044c \u0432 \u0442\u0435\u0445\u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0443 ")
        
        // Clicking this action runs doNothing, so the button shows its label but has no click
        // behavior of its own.
        val button = UiMessage.Action.Generic(strRef("\u0422\u0435\u0445\u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0430")) {
            doNothing()
        }
        
        // Arguments go by position: title, body, the support action, null for the fourth slot,
        // then the illustration. Swapping any two of them puts a value in the wrong slot.
        val message = UiMessage(
            element,
            ref,
            button,
            null,
            UiMessage.Illustration.UnexpectedError
        )
        
        ErrorMessage(message)
    }

    /** No-op action of the support button. */
    private fun doNothing(): Unit = Unit
}
