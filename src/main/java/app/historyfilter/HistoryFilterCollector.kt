/*
 * Runs one of three suspend loads for an account, chosen by the mode number given at construction.
 * The first asks the repository for a preview of the buffered filter form. The second fetches a
 * default filter form once. The third requests the next history page with the applied form. Each
 * path reads the owner's uiState and repository, and only the default-form path writes state back.
 */
package app.historyfilter

import cache.model.AccountId
import cache.model.CacheMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class HistoryFilterCollector(
    private val owner: BarCompanion,
    private val mode: Int,
) {

    suspend operator fun invoke(accountId: AccountId) {
        // Mode 0 selects the preview and 1 the default form; any other value, negative ones
        // included, selects paging.
        when (mode) {
            0 -> collectCurrent(accountId)
            1 -> collectFilter(accountId)
            else -> collectPages(accountId)
        }
    }

    suspend fun collectCurrent(accountId: AccountId) {
        with(owner) {
            val state = uiState.value
            val bufferedHistoryFilterForm = state.bufferedHistoryFilterForm

            repository.loadPreview(accountId, bufferedHistoryFilterForm)
        }
    }

    suspend fun collectFilter(accountId: AccountId) {
        with(owner) {
            val state = uiState.value
            val initialHistoryFilterForm = state.initialHistoryFilterForm
            // The fetch runs only while no initial form is stored. The result seeds both the
            // initial and buffered forms, so later calls skip the fetch.
            if (initialHistoryFilterForm == null) {
                val form = repository.loadDefaultFilterForm(accountId)

                uiState.update {
                    it.copy(initialHistoryFilterForm = form, bufferedHistoryFilterForm = form)
                }
            }
        }
    }

    suspend fun collectPages(accountId: AccountId) {
        val paginationInfo = owner.repository.paginationInfo.first() ?: return
        // This returns when the first emitted pagination info is null or the last page is reached.
        // For example, currentPage 3 of pageCount 3 stops here, while 2 of 3 loads page 3 without
        // the cache.
        if (paginationInfo.currentPage >= paginationInfo.pageCount) return

        val filter = owner.uiState.value
        owner.repository.loadPage(
            paginationInfo.currentPage + 1,
            CacheMode.SkipCache,
            accountId,
            filter.appliedHistoryFilterForm,
            null,
        )
    }
}
