/*
 * Shows a date picker in a rounded dialog with Cancel and OK buttons beneath it. Date changes go
 * straight to onSelectionConfirmed, while OK only calls onOkClick with no date, so the caller must
 * keep the date from the first callback to act on at OK. Cancel and dismissal outside the buttons
 * share onDismissRequest.
 */
package com.garmetor.uikit.component.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.AlertDialog
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DatePickerDialog(
  date: LocalDate,
  onSelectionConfirmed: (LocalDate) -> Unit,
  onDismissRequest: () -> Unit,
  onOkClick: () -> Unit,
) {
  // Padding comes before surface, so the 8 dp sits outside the rounded background; turning off the
  // platform default width lets that padding, not the system width, set the dialog's width.
  BasicAlertDialog(
    onDismissRequest = onDismissRequest,
    modifier = Modifier
      .padding(horizontal = 8.dp)
      .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(28.dp)),
    properties = DialogProperties(usePlatformDefaultWidth = false),
  ) {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      DatePicker(
        onDateSelect = onSelectionConfirmed,
        date = date,
      )
      Row(
        modifier = Modifier
          .align(Alignment.End)
          .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
      ) {
        // Cancel reuses onDismissRequest, so callers cannot tell it apart from any other dismissal
        // of the dialog.
        AlertDialog.Button(
          text = stringResource(R.string.cancel_verb),
          onClick = onDismissRequest,
        )
        AlertDialog.Button(
          text = stringResource(R.string.ok),
          onClick = onOkClick,
        )
      }
    }
  }
}
