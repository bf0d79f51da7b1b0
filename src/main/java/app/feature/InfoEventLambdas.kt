/*
 * Compose renderers that each capture one InfoEvent when built and draw it when invoked with the
 * scope they need. The first shows the full event presentation, and dismissing it calls back into
 * the given EventPresenter. The second draws the event's title and text as an animated card inside
 * a lazy list.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.event.EventPresenter
import app.finance.InfoEvent
import app.ui.compose2.BodyText
import app.ui.event.InfoEventPresentation
import app.ui.modifier.surfaceBackground
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography

/** Presents [event] and lets the presenter dismiss it. */
internal class EventPresentationLambda(
    private val event: InfoEvent,
) {
    @Composable
    operator fun invoke(presenter: EventPresenter) {
        // Dismissal is routed to this presenter's dismissEventPresentation, and the third argument
        // is passed as null.
        InfoEventPresentation(event, presenter::dismissEventPresentation, null)
    }
}

/** Shows [event] as a rounded card item of a lazy list. */
internal class InfoEventItemLambda(
    private val event: InfoEvent,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // animateItem needs LazyItemScope as its receiver, so with(scope) brings it in before the
        // background and padding are chained on.
        Column(
            modifier = with(scope) { Modifier.animateItem() }
                .surfaceBackground(LocalThemeColors.current.cardBackground, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The column arrangement spaces the title and body 4 dp apart. The title uses the
            // primary text colour and the body below it uses the secondary one.
            Text(
                text = event.message.title,
                color = LocalThemeColors.current.textPrimary,
                style = LocalThemeTypography.current.titleStyle,
            )
            BodyText(
                text = event.message.text,
                style = LocalThemeTypography.current.bodyStyle,
                color = LocalThemeColors.current.textSecondary,
            )
        }
    }
}
