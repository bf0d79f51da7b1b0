package app.menu

import actions.ActionInvoker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import host.LocalActionHost
import resource2.UiText

/**
 * Простое сообщения с опциональным описанием.
 *
 * @param title заголовок.
 * @param description опциональное описание.
 * @param primaryAction опциональное действие которое можно произвести с данным сообщением.
 */
data class UiMessage(
    val title: UiText,
    val description: UiText? = null,
    val primaryAction: UiAction? = null,
    val secondaryAction: UiAction? = null,
    val illustration: Illustration? = null
) {
    /**
     * Must run in composition, because it reads composition locals and remembers the invoker.
     */
    @Composable
    fun rememberPrimaryActionHandler(): () -> Unit = rememberActionHandler(primaryAction)

    companion object {
        @JvmStatic
        @Composable
        fun rememberActionHandler(
            action: UiAction?
        ): () -> Unit {
            val dispatcher = LocalActionDispatcher.current
            val host = LocalActionHost.current
            // Keyed on dispatcher and action only. A change of LocalActionHost alone keeps the
            // earlier invoker.
            return remember(dispatcher, action) { ActionInvoker(action, dispatcher, host) }
        }
    }
}
