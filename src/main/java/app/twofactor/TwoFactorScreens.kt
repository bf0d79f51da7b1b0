/*
 * Compose pieces for a two-factor code screen: a six-cell code input, its cells and a bottom-sheet
 * error panel. CodeInput turns the code string into a digit and a highlight flag per cell, which
 * StatusText draws. Through EnabledStateEffect it also calls onEnabled when input becomes enabled.
 * ActionsSection chooses its texts and button actions from the error code, treating the two limit
 * codes apart from every other value, null included.
 */
package app.twofactor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeColors
import app.theme.LocalThemeTypography
import app.ui.common.outline
import app.ui.common.screenPadding
import app.ui.components.BackButton
import app.ui.components.BottomSheet
import app.ui.components.ContentBox
import app.ui.components.MessageContent
import app.ui.components.TopBar
import app.ui.components.VerticalSpacer
import com.litefinance.cabinet.R

@Composable
fun EnabledStateEffect(
    isEnabled: Boolean,
    onEnabled: () -> Unit,
) {
    // The effect is keyed on isEnabled, so it restarts only when the flag changes. onEnabled runs
    // each time the flag becomes true, including a first composition that starts true, but not
    // when it turns false.
    LaunchedEffect(isEnabled) {
        if (isEnabled) {
            onEnabled()
        }
    }
}

@Composable
fun ActionsSection(
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onResend: () -> Unit,
    errorCode: String?,
    fallbackDescription: String?,
) {
    // Dismissing the sheet goes to onBack, the same action as the top bar's back button.
    BottomSheet(onDismissRequest = { onBack() }) {
        Column(
            modifier = i1.c_2.n(Modifier.screenPadding(15.dp))
                .background(LocalThemeColors.current.background)
                .fillMaxWidth(),
        ) {
            TopBar(navigationIcon = { BackButton(onClick = onBack) })
            // Limit errors show the given description and hide the secondary action.
            MessageContent(
                icon = { ErrorIcon(errorCode) },
                title = if (errorCode != "LIMIT_RESEND_CODE_EXCEEDED" &&
                    errorCode != "LIMIT_ATTEMPT_CODE_EXCEEDED"
                ) {
                    // Any error code other than the two limit codes, null included, takes this
                    // branch.
                    stringResource(R.string.twoFactor_alternativeFinancial_notOtpWork_title)
                } else {
                    stringResource(R.string.error_limitExceed)
                },
                description = if (errorCode != "LIMIT_RESEND_CODE_EXCEEDED" &&
                    errorCode != "LIMIT_ATTEMPT_CODE_EXCEEDED"
                ) {
                    stringResource(R.string.twoFactor_alternativeFinancial_notOtpWork_description)
                } else {
                    fallbackDescription
                },
                onPrimaryClick = {
                    if (errorCode != "LIMIT_RESEND_CODE_EXCEEDED" &&
                        errorCode != "LIMIT_ATTEMPT_CODE_EXCEEDED"
                    ) {
                        // For non-limit errors the primary button cancels. Under a limit it
                        // resends instead, because the separate resend button is hidden then.
                        onCancel()
                    } else {
                        onResend()
                    }
                },
                primaryContent = { PrimaryButtonText(errorCode) },
                onSecondaryClick = { onResend() },
                secondaryContent = { ResendButtonText() },
                showSecondaryButton = errorCode != "LIMIT_RESEND_CODE_EXCEEDED" &&
                    errorCode != "LIMIT_ATTEMPT_CODE_EXCEEDED",
            )
            VerticalSpacer(16.dp)
        }
    }
}

@Composable
fun StatusText(
    modifier: Modifier = Modifier,
    text: String?,
    isEnabled: Boolean,
    isConfirmation: Boolean,
) {
    // Fixed 46x56 dp cell. Enabled cells get the active surface and text colors. The confirmation
    // cell gets a 1 dp active border, and other cells get a transparent one.
    Box(
        modifier = Modifier
            .size(46.dp, 56.dp)
            .background(
                if (isEnabled) {
                    LocalThemeColors.current.surfaceActive
                } else {
                    LocalThemeColors.current.surface
                },
                RoundedCornerShape(16.dp),
            )
            .outline(
                1.dp,
                if (isConfirmation) {
                    LocalThemeColors.current.borderActive
                } else {
                    Color.Transparent
                },
                RoundedCornerShape(16.dp),
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A null digit is shown as an empty string, leaving the cell blank.
        Text(
            text = text ?: "",
            color = if (isEnabled) {
                LocalThemeColors.current.textActive
            } else {
                LocalThemeColors.current.textPrimary
            },
            style = LocalThemeTypography.current.title,
        )
    }
}

@Composable
fun CodeInput(
    modifier: Modifier,
    code: String,
    isEnabled: Boolean,
    onEnabled: () -> Unit,
) {
    // onEnabled fires when isEnabled turns true, not on changes to the code.
    EnabledStateEffect(isEnabled, onEnabled)
    ContentBox(modifier, Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Six code cells with a separator after the third one.
            for (index in 0 until 6) {
                // Indices past the code's length give null, so a short code leaves the trailing
                // cells empty, and characters after the sixth are never shown.
                val digit = code.getOrNull(index)?.toString()
                // At index 0 this looks up index -1, which getOrNull turns into null; the index ==
                // 0 check below covers that case.
                val previous = code.getOrNull(index - 1)?.toString()
                // The first empty cell after the entered digits is highlighted.
                val isConfirmation = (digit == null || digit.isBlank()) &&
                    (previous != null && previous.isNotBlank() || index == 0)
                // Example: code "12" fills cells 0 and 1. Index 2 has a null digit and previous
                // "2", so only that cell is highlighted. An empty code highlights index 0, and a
                // full six-digit code highlights none.
                StatusText(
                    text = digit,
                    isEnabled = isEnabled,
                    isConfirmation = isConfirmation,
                )
                // index + 1 == 3 holds only at index 2, so the dash falls between the third and
                // fourth cells.
                if (index + 1 == 3) {
                    Text(
                        text = "-",
                        color = LocalThemeColors.current.textPrimary,
                        style = LocalThemeTypography.current.title,
                    )
                }
            }
        }
    }
}
