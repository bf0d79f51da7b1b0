package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.chart.model.CommentId
import app.postdetail.PostDetailScreen
import app.postdetail.highlightAnimationSpec
import app.ui2.collectWith

object WidgetRefreshRoutine {

    suspend fun refreshAll(deps: WidgetRefreshDeps) {
        // Every registered widget is rescheduled, but fresh data is fetched only for widgets that
        // are currently active.
        deps.dispatcher.widgets.forEach { entry ->
            deps.preferences.source.getWidgetScreen(entry.widgetId).collectWith { }
            if (deps.worker.isWidgetActive(entry.widgetId)) {
                entry.runtime().getOrFetchData()
            }
            deps.scheduler.refreshWidget(entry.widgetId)
        }
    }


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
