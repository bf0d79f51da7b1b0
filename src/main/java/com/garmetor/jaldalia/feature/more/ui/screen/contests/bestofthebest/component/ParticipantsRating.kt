/*
 * Shows the full participant rating as a lazy list of Participant rows numbered by position,
 * followed by a pagination footer and a bottom inset spacer. One remembered list state is shared
 * by ListBottomWatcher and the LazyColumn, so the watcher reads the same scroll position the list
 * uses. Both the watcher and the footer receive onLoadMore.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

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

/**
 * A fixed 24dp vertical gap for use inside a lazy list item.
 */
@Composable
fun LazyItemScope.renderParticipantsRatingItem() {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun ParticipantsRating(
    list: List<Participant>,
    onParticipantClick: (Participant.AccountNumber) -> Unit,
    onLoadMore: () -> Unit,
    paginationState: NextPageLoadingState,
    modifier: Modifier = Modifier,
) {
    // This same state object must reach both ListBottomWatcher and the LazyColumn. The watcher
    // also gets the current list size.
    val state = rememberLazyListState()
    ListBottomWatcher(state, list.size, onLoadMore)

    // Rows are keyed by account number, and LazyColumn rejects duplicate keys, so each account may
    // appear only once in list. The place is index + 1 across the whole loaded list, so rows from
    // earlier pages decide the numbers of later ones.
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        // Keyed by the raw account number so the key stays saveable
        itemsIndexed(list, key = { _, participant -> participant.accountNumber.value }) { index, participant ->
            Participant(
                participant.avatarUrl,
                index + 1,
                participant.nickname,
                participant.profit,
                participant.risk.toInt(),
                participant.accountNumber.value,
                participant.prize,
                participant.avatarName,
                Modifier
                    .fillMaxWidth()
                    .clickable { onParticipantClick.invoke(participant.accountNumber) }
            )
        }

        // The footer comes after the last participant, shows paginationState and is also given
        // onLoadMore.
        item {
            NextPageLoadingState(paginationState, onLoadMore)
        }

        // Keeps the last row clear of the navigation bar.
        item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
