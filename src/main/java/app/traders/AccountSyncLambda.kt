/*
 * Turns an integer kind into a single repository action. Kinds 0 to 2 load data, 3 and 4 page
 * forward, 5 and 7 act on the selected copier account, 6 refreshes, and any other value runs the
 * trader-account check. That check is the only branch that returns data; the others return Unit,
 * or null when nothing is selected.
 */
package app.traders

import cache.model.CacheMode
import app.profile.AccountKind
import com.garmetor.jaldalia.feature.account.domain.entity.AlreadyHasTraderAccountError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Runs one of the view model's parameterless actions, chosen by [kind].
 */
class AccountSyncLambda(
    private val api: TradersViewModel,
    private val kind: Int,
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> api.repository.loadCopiersNow()
            1 -> api.repository.loadPartners()
            2 -> api.repository.loadHistory(page = 1)
            // Only the first emitted pagination is read, and the next page loads only if one
            // remains. At page 2 of 3, page 3 loads; at page 3 of 3, or on an empty flow, nothing
            // loads.
            3 -> api.repository.historyState
                .map { it.pagination }
                .firstOrNull()
                ?.takeIf { it.currentPage < it.pageCount }
                ?.let { api.repository.loadHistory(page = it.currentPage + 1) }
            // This branch pages like kind 3, but over copiers history, and forces SkipCache so a
            // new page is always fetched.
            4 -> api.repository.copiersHistoryFlow
                .map { it.pagination }
                .firstOrNull()
                ?.takeIf { it.currentPage < it.pageCount }
                ?.let { api.repository.loadCopiersHistoryPage(page = it.currentPage + 1, mode = CacheMode.SkipCache) }
            5 -> {
                // Kinds 5 and 7 need a selected copier account; without one they return null and
                // do not call the repository.
                val account = api.filtersFlow.value.selectedCopierAccount ?: return null
                api.repository.toggleCopierSelection(account)
            }
            6 -> {
                api.repository.copierApi.refresh()
                api.repository.loadUserAbout()
            }
            7 -> {
                val account = api.filtersFlow.value.selectedCopierAccount ?: return null
                api.repository.toggleCopierFavorite(account)
            }
            else -> {
                val ranking = api.rankingFlow.first()
                if (ranking.isTrader && ranking.marginCallLevel != AccountKind.Copyright) throw AlreadyHasTraderAccountError
                val profile = api.repository.loadTraderSettings()
                // The required flag is stored before branching, so that a later questionnaire
                // submit reads the same needQuestionnaire value.
                api.filtersFlow.update { it.copy(needQuestionnaire = profile.status.isRequired) }
                // If no questionnaire is needed, the profile's form is returned; otherwise limits
                // are loaded for the current step.
                if (!profile.status.isRequired) return profile.form
                val step = api.filtersFlow.value.questionnaireStep
                return api.repository.loadLimits(step)
            }
        }
        return Unit
    }
}
