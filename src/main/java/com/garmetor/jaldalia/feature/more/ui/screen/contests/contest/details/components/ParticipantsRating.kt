/*
 * Shows participants as a paged lazy list: one row per participant, then a next-page loading item
 * and a navigation bar spacer. The function keeps only the list scroll state. ListBottomWatcher
 * receives that state, the current size and onRequestNextPage. The loading item gets the same
 * callback, so either can ask for the next page. Tapping a row reports that participant's account
 * number.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.uikit.component.ListBottomWatcher
import com.garmetor.uikit.component.NextPageLoadingState

// Fixed 24 dp gap item in the participants list
internal val participantsRatingLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun ParticipantsRating(
    list: List<Participant>,
    onParticipantClick: (Participant.AccountNumber) -> Unit,
    onRequestNextPage: () -> Unit,
    state: NextPageLoadingState,
    modifier: Modifier = Modifier,
) {

    // One state object is shared by the watcher and the LazyColumn, so both see the same scroll
    // position.
    val listState = rememberLazyListState()
    ListBottomWatcher(
        listState = listState,
        listSize = list.size,
        onRequestNextPage = onRequestNextPage
    )
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // Rows are keyed by account number, which must be unique because Compose rejects duplicate
        // keys. place is index + 1, so the list must arrive in rank order; the third item shows
        // place 3.
        itemsIndexed(
            items = list,
            key = { _, item -> item.accountNumber }
        ) { index, contest ->
            Participant(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onParticipantClick(contest.accountNumber) },
                avatarUrl = contest.avatarUrl,
                place = index + 1,
                nickname = contest.nickname,
                profit = contest.profit,
                risk = contest.risk.toInt(),
                accountNumber = contest.accountNumber,
                prize = contest.prize,
                accountImageId = contest.avatarName
            )
        }
        item {
            NextPageLoadingState(
                state = state,
                onRequestNextPage = onRequestNextPage,
            )
        }
        // The final spacer takes navigation bar padding so the last item is not hidden under the
        // system bar.
        item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
