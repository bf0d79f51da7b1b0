/*
 * Draws one piece of a calendar event inside a TabScope, picked by the kind number given at
 * construction. The pieces are a round badge, the event title centred as body text, and the event
 * time formatted as a caption. The badge shows the country flag with a priority icon in its
 * corner. Colours and type styles are read from the theme's composition locals each time the
 * content composes. The private priorityIcon extension turns the event's numeric priority into the
 * drawable for that corner icon.
 */
package app.talradex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalTextStyle
import app.theme.LocalTypography
import app.ui.compose2.TabScope
import app.widget.profitloss2.ProfitLossMappers
import com.litefinance.cabinet.R

internal class PriorityLabelContent(
    val state: EventViewState,
    val kind: Int,
) {

    @Composable
    operator fun invoke(scope: TabScope) = with(scope) {
        // Kind 0 gives the badge, 1 gives the title, and any other value gives the time.
        when (kind) {
            0 -> {
                // The colour is read here, in composable scope, because the drawBehind lambda runs
                // in a draw scope where composition locals cannot be read.
                val background = LocalTextStyle.current.iconBackground
                Box(
                    modifier = Modifier
                        .size(92.dp)
                        .graphicsLayer {
                            // Clipping the 92 dp box to a circle applies to everything inside it,
                            // including the drawn background and both images.
                            shape = CircleShape
                            clip = true
                        }
                        .drawBehind { drawCircle(color = background) }
                ) {
                    // The 44 dp flag is centred in the badge, and its drawable is looked up from
                    // the event's country code.
                    Image(
                        painter = painterResource(ProfitLossMappers.circleFlagResource(state.event.countryCode)),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(44.dp)
                    )

                    // The 24 dp priority icon is aligned to the bottom-end corner. Its 2 dp
                    // padding on each side leaves a 20 dp area for the drawable.
                    Image(
                        painter = painterResource(state.event.priority.priorityIcon()),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(24.dp)
                            .padding(horizontal = 2.dp, vertical = 2.dp)
                    )
                }
            }

            1 -> {
                Text(
                    text = state.event.event,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = LocalTextStyle.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.body,
                )
            }

            else -> {
                // This uses the same padding and centring as the title, but with the secondary
                // colour and caption style.
                Text(
                    text = timeFormatter.format(state.event.time),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = LocalTextStyle.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.caption,
                )
            }
        }
    }

    /**
     * Priority 1 maps to the low icon and 2 to the medium icon. Every other value, including 0, 3
     * and negatives, falls to the high icon.
     */
    private fun Int.priorityIcon(): Int {
        return when (this) {
            1 -> R.drawable.low_priority_16
            2 -> R.drawable.medium_priority_16
            else -> R.drawable.hight_priority_16
        }
    }
}
