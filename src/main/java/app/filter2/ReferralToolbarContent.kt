/*
 * Builds toolbar slot content whose callbacks all come from the FilterIntents passed in. The
 * composable keeps no state of its own and only forwards taps.
 */
package app.filter2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.compose2.CabinetComposables
import app.ui.compose2.HorizontalSpacer
import com.litefinance.cabinet.R

// index 0 renders the back button, any other value the action icons
class ReferralToolbarContent(private val labels: FilterIntents, private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (index) {
            0 -> CabinetComposables.BackButton(labels.onBack)
            else -> Row {
                // The information chip calls openConditions and the filter chip calls
                // openFilterContent. Their contentDescription strings are fixed literals, not
                // localized resources.
                CabinetComposables.TextChip(
                    resId = R.drawable.ic_information_24,
                    contentDescription = "information",
                    intensity = labels.openConditions
                )

                HorizontalSpacer(spacer = 8.dp)

                CabinetComposables.TextChip(
                    resId = R.drawable.ic_filter_outline_24,
                    contentDescription = "filter",
                    intensity = labels.openFilterContent
                )
            }
        }
    }
}
