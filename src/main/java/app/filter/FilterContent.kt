/*
 * Draws the filter screen: a title bar with back navigation and an optional reset button, then the
 * filter form with an apply button over it. It keeps no state of its own: back, reset, form
 * changes and apply all go to callbacks in FilterActions, and what is shown comes only from
 * FilterViewState.
 */
package app.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.compose2.SettingsSectionTitle
import app.ui.form.FilterForm
import com.litefinance.cabinet.R

@Composable
fun FilterContent(actions: FilterActions, state: FilterViewState) {
    Column(modifier = Modifier.fillMaxSize()) {
        SettingsSectionTitle(
            stringResource(R.string.filter),
            Modifier.padding(horizontal = 16.dp),
            navigationIcon = {
                IconButton(onClick = actions.onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                // The reset action is offered only once the filter was changed
                if (state.filterChanged) {
                    SecondaryButton(onClick = actions.resetEvent) {
                        Text(stringResource(R.string.reset))
                    }
                }
            },
        )

        // Box stacks its children, so the apply button, aligned to BottomCenter, lies over the
        // bottom of the full-size form instead of following it.
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Each form change reaches the callback together with the state that was current when
            // this composition ran.
            FilterForm(
                modifier = Modifier.fillMaxSize(),
                onFilterChange = { value -> actions.onFilterChange(state, value) },
            )

            PrimaryButton(
                onClick = actions.applyFilterEvent,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            ) {
                Text(stringResource(R.string.apply))
            }
        }
    }
}
