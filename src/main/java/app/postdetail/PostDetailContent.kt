/*
 * Composes the post detail screen: it applies screen setup, routes back presses to actions.onBack,
 * and stacks the comment action sheet above content chosen from the load state. The list state,
 * coroutine scope, pixel height and two holders keyed on postId are created here, so they survive
 * recomposition, and are then handed to the content lambda.
 */
package app.postdetail

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.design.BackHandlerEffect
import app.design.screenBackground
import app.screen.ScreenSetup
import app.ui.compose2.renderContentState
import app.ui.content.CommentComposables
import ui.profitloss.ProfitLossComposeLambda
import i1.c_2

@Composable
internal fun PostDetailContent(
    actions: PostDetailActions,
    state: PostDetailViewState,
    postId: Long
) {
    ScreenSetup(false)
    BackHandlerEffect(actions.onBack, false)
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // 32dp is converted to whole pixels at the current density, so a density of 2.0 gives 64.
    val singleChartMinHeight = with(density) { 32.dp.roundToPx() }
    // Keyed on postId, so switching to another post creates a new Animatable starting at 0, while
    // recomposition of the same post keeps the existing one.
    val isPlayingMap = remember(postId) { Animatable(0f) }
    val hasBeenPlayedMap = remember(postId) { mutableStateOf<Any?>(null) }

    Column(modifier = c_2.j(screenBackground(d_2.c)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Comment Action Sheet
        val details = state.details
        // When no details are loaded, the sheet treats the post as not the user's and offers no
        // delete option.
        val isMyComment = if (details != null) details.post.isMine else false
        val showDeleteOption = details != null && details.post.isDeletable
        CommentComposables.ActionSheet(
            isMyComment,
            showDeleteOption,
            actions.onBack,
            actions.onShare,
            actions.onEdit,
            actions.onDelete,
            actions.onReport,
            actions.onCopy,
            null,
        )

        // renderContentState decides what to show from state.loadState.
        renderContentState(
            state = state.loadState,
            content = ProfitLossComposeLambda(
                state,
                actions,
                listState,
                coroutineScope,
                isPlayingMap,
                hasBeenPlayedMap,
                singleChartMinHeight,
                11
            )
        )
    }
}
