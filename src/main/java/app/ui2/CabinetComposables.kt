/*
 * Draws a 64dp payment-method tile: an icon picked by the MethodIcon kind, either a local resource
 * or an image loaded from a URL, plus a small round status badge in the bottom-end corner unless
 * the status is SuccessState. StatusIcon draws that badge and can only be called inside a
 * BoxScope, because it aligns itself within the enclosing box. dispatchAction is a separate helper
 * that passes a key and an event to the flow's handler through the flow's executor and returns the
 * resulting Job.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.action.DefaultStalePolicy
import app.action.LaunchPolicy
import app.action.StalePolicy
import app.action.UiEventFlow
import app.handler.ActionHandler
import app.wallet.ui.CancelAction
import app.wallet.ui.FailState
import app.wallet.ui.MethodIcon
import app.wallet.ui.ProcessState
import app.payment.ProcessingStatus
import app.wallet.ui.ResId
import app.wallet.ui.SuccessState
import app.wallet.ui.UrlPath
import app.theme.LocalThemeColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.litefinance.cabinet.R
import kotlinx.coroutines.Job

@Composable
fun BoxScope.StatusIcon(
    background: Color,
    tint: Color,
    iconRes: Int
) {
    // Modifier order sets the geometry: the 24dp circle gets its background first and then 4dp of
    // padding, so the glyph is drawn 16dp wide inside it, and the 6dp offset pushes the badge past
    // the box's bottom-end corner.
    val iconModifier = Modifier
        .size(24.dp)
        .align(Alignment.BottomEnd)
        .offset(6.dp, 6.dp)
        .backgroundClickable(color = background, shape = CircleShape)
        .padding(4.dp)
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = iconModifier,
        tint = tint
    )
}

@Composable
fun ItemStatusRow(
    icon: MethodIcon,
    status: ProcessingStatus,
    modifier: Modifier = Modifier,
    background: Color = LocalThemeColors.current.card,
    badgeBackground: Color = LocalThemeColors.current.cardSecondary
) {
    // Padding comes before background, so the rounded card fills only 56dp (64 minus 4 on each
    // side); that 4dp ring absorbs most of the 6dp by which the badge sticks out.
    Box(
        modifier = modifier
            .size(64.dp)
            .padding(4.dp)
            .background(background, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center
    ) {
        when (icon) {
            is ResId -> {
                PainterImage(
                    painter = painterResource(icon.resId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(LocalThemeColors.current.primary)
                )
            }
            is UrlPath -> {
                // Coil shows the placeholder drawable until the image at the URL has loaded.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(icon.url)
                    .placeholder(R.drawable.ic_image_placeholder_40)
                request.b()
                AsyncImage(
                    model = request.build(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // SuccessState draws no badge; the other three states choose a tint and a drawable below,
        // with the error colour and close glyph for fail and cancel, and the warning colour and
        // clock glyph for in-progress.
        when (status) {
            is SuccessState -> Unit
            is FailState, is CancelAction, is ProcessState -> {
                val tint = when (status) {
                    is FailState -> LocalThemeColors.current.error
                    is CancelAction -> LocalThemeColors.current.error
                    is ProcessState -> LocalThemeColors.current.warning
                    is SuccessState -> LocalThemeColors.current.success
                }
                val iconRes = when (status) {
                    is FailState -> R.drawable.ic_close_circle_solid_12
                    is CancelAction -> R.drawable.ic_close_circle_solid_12
                    is ProcessState -> R.drawable.ic_clock_circle_solid_12
                    is SuccessState -> R.drawable.ic_checklist_circle_solid_16
                }
                StatusIcon(badgeBackground, tint, iconRes)
            }
        }
    }
}

// --- Вспомогательная функция ---
fun dispatchAction(
    flow: UiEventFlow,
    actionKey: Any?,
    event: Any?,
    staleAction: StalePolicy = DefaultStalePolicy,
    policy: LaunchPolicy = LaunchPolicy.Disallow
): Job {
    // The cast throws ClassCastException if the flow's handler is not an ActionHandler, before
    // anything is scheduled.
    val handler = flow.handler as ActionHandler
    // The block runs under the flow's executor, keyed by flow.key, with the given stale and launch
    // policies; the returned Job lets the caller cancel it or join it.
    return flow.executor.execute(flow.key, staleAction, policy) {
        handler.handle(actionKey, event)
    }
}
