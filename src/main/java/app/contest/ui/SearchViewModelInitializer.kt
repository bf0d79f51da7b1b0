/*
 * Builds a Search screen for the FromAccountLambda destination. It looks up a registered
 * TradeViewModel factory in the flow controller's dependency container, calls it with no
 * arguments, and wraps the result.
 */
package app.contest.ui

import app.account.flow.FlowController
import app.di6.CentOption
import app.globalsearch.TradeViewModel
import lifecycle.state.CreationExtras

private class SearchViewModelInitializer(
    private val appState: FlowController
) : (FromAccountLambda, CreationExtras) -> Search {

    override operator fun invoke(
        destination: FromAccountLambda,
        extras: CreationExtras
    ): Search {
        return when (destination) {
            FromAccountLambda -> {
                // Registered factories are keyed by the view model's qualified class name.
                val key = TradeViewModel::class.qualifiedName ?: ""
                Search(
                    viewModel = (
                        appState.dependency as CentOption
                    ).getSelected().firstOrNull {
                        // The first entry with a matching key wins. If no entry matches, the
                        // factory is null, or the result is not a TradeViewModel, the lookup
                        // throws IllegalStateException naming the key.
                        it.key == key
                    }
                        ?.factory?.create(*emptyArray<Any>())
                        as? TradeViewModel
                        ?: throw IllegalStateException(
                            "ViewModel $key is not registered"
                        ),
                )
            }
        }
    }
}
