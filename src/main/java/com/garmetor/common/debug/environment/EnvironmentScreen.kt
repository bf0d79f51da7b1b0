/*
 * Shows a debug screen that lists the available environments as radio rows, marks the one held in
 * the state as selected, and sends a tapped environment to the view model through the
 * changeEnvironment intent. EnvironmentScreen gets the view model from the current flow's store
 * and renders EnvironmentScreenContent through MviScreen. Alongside that, it collects the view
 * model's screen events, turning NavigateBack into a back navigation on the flow engine and
 * passing each ScreenResult to the engine. RadioSelectorList draws one RadioSelectorItem per
 * environment inside a single rounded surface.
 */
package com.garmetor.common.debug.environment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.R
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.domain.configuration.Environment
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.dividerTop
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Stateless layout: it reads only the given state and reports every user action through the intent
 * callbacks.
 */
@Composable
internal fun EnvironmentScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // Background comes before the inset paddings so it also fills the area behind the status bar,
    // cutout and navigation bar. The 16 dp horizontal padding is applied last, on top of the
    // insets.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surfaceBackground)
            .fillMaxSize()
            .statusBarsPadding()
            .cutoutPadding()
            .navigationBarPaddings()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The system back gesture and the toolbar back arrow call the same navigateBack intent, so
        // both leave the screen the same way.
        OnBackPressedHandler(intents.navigateBack)

        TopAppBar(
            navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            },
        )

        RadioSelectorList(
            title = "Select environment",
            selectedEnvironment = state.current,
            environments = state.environments,
            onSelect = intents.changeEnvironment,
        )

        // Shown unconditionally, regardless of which environment is selected.
        Banner(
            title = "Manual app restart required!",
            description = "In order for changes to take effect, restart the app after changing environment",
            style = BannerStyle.Negative,
            iconRes = R.drawable.ic_warning_error_24,
        )
    }
}


@Composable
fun EnvironmentScreen(
    // By default the view model is taken from the store of the current flow
    viewModel: EnvironmentsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store only, so the lookup runs once per store; a changed flowKey with the
        // same store keeps the cached instance. The cast throws if the store returns another type.
        remember(store) {
            store.get(flowKey, EnvironmentsViewModel::class, false) as EnvironmentsViewModel
        }
    }
) {
    // Read during composition because a CompositionLocal cannot be read inside the LaunchedEffect
    // coroutine below.
    val engine = LocalFlowEngine.current
    MviScreen(viewModel) { state, intents ->
        EnvironmentScreenContent(state, intents)
    }
    // Keyed on viewModel: passing a different instance cancels the old collection and starts a new
    // one, and collection stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels handling of an event that is still suspended when the next one
        // arrives.
        viewModel.screenEvents.collectLatest { navigationEvent ->
            when (navigationEvent) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(navigationEvent)
            }
        }
    }
}

@Composable
fun RadioSelectorItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row surface and the radio button share onClick, so tapping the text or the button makes
    // the same selection.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick
            )
            .padding(start = 4.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Text(
            text = text,
            modifier = Modifier,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )
    }
}

@Composable
fun RadioSelectorList(
    title: String,
    selectedEnvironment: Environment?,
    environments: List<Environment>,
    onSelect: (Environment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank title drops both the heading and its 16 dp spacer, so the list starts at the
        // top.
        if (title.isNotBlank()) {
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline3
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row shows the environment's url and is marked by equality with
            // selectedEnvironment, so a null selection marks no row. An empty list leaves an empty
            // surface. With three environments, rows at index 1 and 2 get the top divider.
            environments.forEachIndexed { index, environment ->
                RadioSelectorItem(
                    text = environment.url,
                    selected = environment == selectedEnvironment,
                    onClick = { onSelect(environment) },
                    // No divider above the first item
                    modifier = Modifier.dividerTop(
                        color = AppTheme.colors.borderRegular,
                        enabled = remember(index) { index != 0 }
                    )
                )
            }
        }
    }
}
