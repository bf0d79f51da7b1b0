/*
 * Renders a debug screen that lists feature toggles in three groups under a search field. Data
 * comes in through `ViewState` (`query`, `filteredFeatures`), and user actions go out through
 * `ViewIntents` lambdas: `navigateBack` for back, `search` for each text change, and
 * `toggleFeature` for each row tap. This function never applies the query itself. It only splits
 * `state.filteredFeatures` by area and shows each non-empty group as a heading followed by its
 * rows, all in one lazy list.
 */
package com.garmetor.common.debug.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.textfield.SearchField
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun FeaturesScreen(
  state: ViewState,
  intents: ViewIntents,
) {
  // The background comes before the paddings, so it fills the whole screen, including the inset
  // and horizontal padding areas.
  Column(
    modifier = Modifier
      .background(AppTheme.colors.surfaceBackground)
      .fillMaxSize()
      .navigationBarPaddings()
      .statusBarsPadding()
      .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // System back calls the same `navigateBack` intent as the toolbar icon, so both ways out
    // behave the same.
    OnBackPressedHandler(
      onBack = intents.navigateBack,
    )
    TopAppBar(
      title = "App features",
      navigationIcon = {
        TopAppBar.BackAction(onClick = intents.navigateBack)
      },
    )
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // `onSearch` is empty because every keystroke already goes to `intents.search`. The weight
      // of 1 gives the field all the row width the icon leaves.
      SearchField(
        value = state.query,
        onValueChange = intents.search,
        onSearch = { },
        placeholder = "Search by name or description",
        containerColor = AppTheme.colors.surfaceLayer1,
        modifier = Modifier.weight(weight = 1.0f),
      )
      Icon(
        painter = painterResource(com.garmetor.uikit.R.drawable.ic_search_24),
        contentDescription = "search icon",
        tint = AppTheme.colors.contentPrimary,
      )
    }
    // Each `remember` is keyed on `filteredFeatures`, so the split reruns only when that list
    // changes. Features whose area is none of these three are never shown. For example, 2 Common
    // and 1 Affiliate feature give "Common Features", 2 rows, "Affiliate Features", 1 row, and no
    // Cabinet heading.
    val universePerspectiveViewStatePresentation: List<FeatureToggle> = remember(state.filteredFeatures) { state.filteredFeatures.filter { it.featureArea == FeatureArea.Common } }
    val hashtagDataPresentation: List<FeatureToggle> = remember(state.filteredFeatures) { state.filteredFeatures.filter { it.featureArea == FeatureArea.Cabinet } }
    val alertToJsonPresentation: List<FeatureToggle> = remember(state.filteredFeatures) { state.filteredFeatures.filter { it.featureArea == FeatureArea.Affiliate } }
    LazyColumn(
      modifier = Modifier.fillMaxWidth()
    ) {
      // The heading is added only for a non-empty group, so a search with no matches leaves no
      // headings.
      if (universePerspectiveViewStatePresentation.isNotEmpty()) {
        item {
          FeatureTitle("Common Features")
        }
      }
      items(universePerspectiveViewStatePresentation) { event ->
        FeatureToggle(
          title = event.title,
          checked = event.isEnabled,
          onClick = onCheckedChanged@{
            // `checked` comes from `event.isEnabled` in state, so the switch changes only after
            // the toggle yields a new state.
            intents.toggleFeature(event.feature)
          },
          description = event.description,
        )
      }
      if (hashtagDataPresentation.isNotEmpty()) {
        item {
          FeatureTitle("Cabinet Features")
        }
      }
      items(hashtagDataPresentation) { event ->
        FeatureToggle(
          title = event.title,
          checked = event.isEnabled,
          onClick = onCheckedChanged@{
            intents.toggleFeature(event.feature)
          },
          description = event.description,
        )
      }
      if (alertToJsonPresentation.isNotEmpty()) {
        item {
          FeatureTitle("Affiliate Features")
        }
      }
      items(alertToJsonPresentation) { event ->
        FeatureToggle(
          title = event.title,
          checked = event.isEnabled,
          onClick = onCheckedChanged@{
            intents.toggleFeature(event.feature)
          },
          description = event.description,
        )
      }
    }
  }
}
