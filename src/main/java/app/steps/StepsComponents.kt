/*
 * Holds spacing constants and three composables that share a view model taken from a composition
 * local. viewModifier attaches a positioning callback that stores each step's layout coordinates
 * in the view model until it is marked viewed. Once every step has coordinates the state becomes
 * ready, and ErrorDialog shows its themed content only while the state is both visible and ready.
 * StepsSummary draws a segmented progress bar above the current and next step titles on a rounded
 * background with an arrow shape drawn behind it.
 */
package app.steps

import app.cabinet.application.ActionDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.pagelist.ComposeLambda
import resource2.Res
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import debug.tokens.ContestTitleFormatter
import widgets.ThemedContent

object StepsComponents {
    val SmallSpacing = 6f
    val LargeSpacing = 20f
    val MediumSpacing = 24f
    val StandardSpacing = 16f
    /**
     * ContentPadding and ContentSpacing both resolve to StandardSpacing, 16.
     */
    val ContentPadding = StandardSpacing
    val ContentSpacing = ContentPadding

    @Composable
    fun StepsSummary(
        currentStep: Res,
        nextStep: Res,
        currentStepIndex: Int,
        totalSteps: Int,
        side: AboutModelCompanion,
        startAngle: Float,
        modifier: Modifier,
    ) {
        val colors = ThemeTextStyles.localTextStyle.current
        val tutorialBackgroundColor = colors.tutorialBackground

        Column(
            modifier = modifier
                .drawBehind(ArrowPathFunction(startAngle, side, tutorialBackgroundColor))
                .background(tutorialBackgroundColor, RoundedCornerShape(ContentSpacing.dp))
                .padding(ContentPadding.dp),
            verticalArrangement = Arrangement.spacedBy(StandardSpacing.dp / 2),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(StandardSpacing.dp / 2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One segment per step; segments up to the current step are highlighted.
                repeat(totalSteps) {
                    // weight(1f) gives every segment an equal share of the row's width.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(2.dp)
                            .background(
                                if (it + 1 <= currentStepIndex) {
                                    ThemeTextStyles.localTextStyle.current.tutorialContent
                                } else {
                                    // Steps not yet reached use the inactive color at half alpha.
                                    ThemeTextStyles.localTextStyle.current.tutorialInactive.copy(alpha = 0.5f)
                                },
                                RoundedCornerShape(4.dp)
                            )
                    )
                }
            }
            // The current step uses the title style and the next step the smaller body style below
            // it.
            Text(
                text = ContestTitleFormatter.format(currentStep),
                color = colors.tutorialContent,
                style = FontFamilies.typography.current.title
            )
            Text(
                text = ContestTitleFormatter.format(nextStep),
                color = colors.tutorialContent,
                style = FontFamilies.typography.current.body
            )
        }
    }

    @Composable
    fun ErrorDialog() {
        val viewModel = AmountLabelLambda.localViewModel.current
        val state = viewModel.publicState.collectAsState()

        // Shown only while the steps are visible and every step has been measured.
        if (state.value.visible && state.value.ready) {
            ThemedContent(
                remember(viewModel) { ActionDispatcher(17, viewModel) },
                rememberComposableLambda(
                    1673144487,
                    true,
                    ComposeLambda(17, viewModel, state)

                )
            )
        }
    }

    @Composable
    fun viewModifier(index: Int): Modifier {
        val viewModel = AmountLabelLambda.localViewModel.current

        // Collecting the state recomposes this call when viewed changes; once it is true a plain
        // Modifier is returned and no more coordinates are reported.
        return if (viewModel.publicState.collectAsState().value.viewed) {
            Modifier
        } else {
            // The binder stores the coordinates under the entry whose step equals index; that
            // entry must already be in the map.
            Modifier.onGloballyPositioned(remember(viewModel) { StepsBinder(viewModel, index, 0) })
        }
    }
}
