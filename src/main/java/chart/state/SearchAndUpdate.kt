/*
 * Runs one global search for a fixed query and publishes the outcome into the holder's two state
 * flows. update clears both flows and fetches up to 30 matches. It then writes the instrument
 * symbols to pendingState and the traders, mapped to Trader2, to errorState.
 */
package chart.state

import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchResponse
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.InvalidQueryCharactersError
import kotlinx.coroutines.flow.update
import trader.Trader2

class SearchAndUpdate(
    private val store: ChartStateHolder,
    private val query: String,
) {
    suspend fun update() {
        // Both flows are cleared first, so a search that throws leaves them null instead of
        // showing results from the previous query.
        store.pendingState.update { null }
        store.errorState.update { null }

        val result = try {
            // A response that is not SearchResponse.Result becomes null, so both published lists
            // come out empty.
            store.store
                .search(query = query, limit = 30)
                .let { it as? SearchResponse.Result }
        } catch (e: ApiError.Generic) {
            // Only the INVALID_SEARCH_CHARACTERS code is turned into InvalidQueryCharactersError.
            // Other generic errors and other exception types propagate unchanged.
            when (e.errorCode) {
                "INVALID_SEARCH_CHARACTERS" -> throw InvalidQueryCharactersError
                else -> throw e
            }
        }

        val searchResult = result?.result?.instruments.orEmpty().map { it.symbol }
        store.pendingState.update { searchResult }

        val traders = result?.result?.traders.orEmpty().map {
            val ralvoVoPublicInfo = it
            // Maps fields with renames: avatarUrl to avatarURL, username to alias, profit to
            // profitability and investorsCount to followersCount.
            Trader2(
                userId = ralvoVoPublicInfo.userId,
                avatarName = ralvoVoPublicInfo.avatarName,
                avatarURL = ralvoVoPublicInfo.avatarUrl,
                alias = ralvoVoPublicInfo.username,
                equity = ralvoVoPublicInfo.equity,
                risk = ralvoVoPublicInfo.risk,
                profitability = ralvoVoPublicInfo.profit,
                followersCount = ralvoVoPublicInfo.investorsCount,
            )
        }
        store.errorState.update { traders }
    }
}
