/*
 * Gives the traders view model four suspend actions, each chosen by its argument type and passed
 * on to the view model's repository. A cache mode reloads the first copiers-history page. An
 * account reference has its state checked before the user's about data is loaded. A list of user
 * ids removes each copier from partners concurrently. A form submits the questionnaire, reading
 * the flags from the current filters state.
 */
package app.traders

import account.model.AccountRef
import app.account.model.Account2
import app.account.model.ActiveAccount
import account.repository.AccountRepositoryImpl
import cache.model.CacheMode
import cache.model.UserId
import app.form3.Form
import app.util3.ErrorCollector
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

class AccountSubmitLambda(
    private val api: TradersViewModel,
) {
    suspend operator fun invoke(mode: CacheMode) {
        api.repository.loadCopiersHistoryPage(page = 1, mode = mode)
    }

    suspend operator fun invoke(target: AccountRef) {
        val state = when (target) {
            is Account2 -> {
                (api.config.api as AccountRepositoryImpl)
                    .getAccountState(target.id)
                    .first()
            }

            is ActiveAccount -> {
                api.config.currentAccountState.first()
            }
        }
        // Throwing here stops loadUserAbout, so about data loads only when the resolved state
        // reports a trader.
        if (!state.isTrader) throw QuateVelInactiveError
        api.repository.loadUserAbout()
    }

    suspend operator fun invoke(ids: List<UserId>) {
        val deferred = ids.map { id ->
            api.scope.async {
                // Each removal runs as its own async job in the view model's scope, so the
                // removals overlap rather than run one after another.
                api.repository.removeCopierFromPartners(id.value)
            }
        }
        val results = deferred.awaitAll()
        val errors = ErrorCollector.collectErrors(results)
        if (errors.isNotEmpty()) throw errors.first()
    }

    suspend operator fun invoke(form: Form): Any? {
        // tradingProfitEnabled gets the questionnaire step only while needQuestionnaire is true
        // and null otherwise; for example, step 2 with needQuestionnaire false sends null.
        return api.repository.submitQuestionnaire(
            form = form,
            nextQuestion = api.filtersFlow.value.needQuestionnaire,
            tradingProfitEnabled = api.filtersFlow.value.questionnaireStep.takeIf { api.filtersFlow.value.needQuestionnaire },
        )
    }
}
