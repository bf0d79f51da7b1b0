/*
 * Models the state of loading a list's next page and draws a footer for it: a spinner while
 * loading, a message with a retry button on error, and nothing once loaded. The Error case carries
 * its message as a TextRef, which is resolved to text during composition. onClick is wired only to
 * the retry button.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Immutable
sealed class NextPageLoadingState {
    @Immutable
    data object Loading : NextPageLoadingState()

    @Immutable
    data class Error(val message: TextRef) : NextPageLoadingState()

    @Immutable
    data object Loaded : NextPageLoadingState()
}

@Composable
fun NextPageLoadingState(
  state: NextPageLoadingState,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    when (state) {
      // Loaded adds no children, so the column takes up no height.
      NextPageLoadingState.Loaded -> Unit
      is NextPageLoadingState.Loading -> {
        VSpacer(16.dp)
        CircularLoader()
        VSpacer(8.dp)
      }
      is NextPageLoadingState.Error -> {
        VSpacer(16.dp)
        Text(text = state.message.resolveRef(), style = AppTheme.typography.body1)
        VSpacer(16.dp)
        // The button fills the width less a 16 dp inset on each side and is at least 60 dp tall.
        PrimaryButton(
          onClick = onClick,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(min = 60.dp),
          content = {
            Text(text = stringResource(id = R.string.button_retry), style = AppTheme.typography.subhead1)
          }
        )
        VSpacer(8.dp)
      }
    }
  }
}
