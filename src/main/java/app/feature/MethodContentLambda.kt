/*
 * Renders the method list inside a FormScope, passing the scope's formState along with the
 * captured state and intents.
 */
package app.feature

import androidx.compose.runtime.Composable
import app.menu.FormScope

internal class MethodContentLambda(
    private val state: ViewState,
    private val actions: WithdrawalIntents,
) {
    @Composable
    operator fun invoke(scope: FormScope) {
        with(scope) {
            MethodListContent(state, formState, actions, null)
        }
    }
}
