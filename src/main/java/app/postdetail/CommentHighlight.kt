package app.postdetail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.chart.model.CommentId

object CommentHighlight {

    suspend fun animateComment(driver: Animatable<Float, AnimationVector1D>, holder: LazyListState, state: MutableState<CommentId?>, details: PostDetailScreen.ScreenData, index: Int, quantityCommentsOffset: Int) {
        driver.snapTo(0f)
        state.value = null
        // Comment i sits at list position i + 2, and the negative offset scrolls a little past its
        // top.
        holder.scrollToItem(index + 2, -quantityCommentsOffset)
        // The highlight is set only after scrolling finishes and is cleared once the animation
        // ends.
        state.value = CommentId(details.content.comments[index].id)
        driver.animateTo(0f, highlightAnimationSpec)
        state.value = null
    }
}
