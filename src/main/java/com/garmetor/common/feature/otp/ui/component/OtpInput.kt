/*
 * Renders a row of one-character cells that show an entered code, with a dash partway through the
 * row. It does not take keyboard input itself. OtpInput splits the value string into characters
 * and works out each cell's focus from that character and the one before it. It passes these, with
 * shared error and success flags, to OtpDigit. When isError becomes true, DismissErrorEffect waits
 * briefly and then calls onDismissError so the caller can clear the error.
 */
package com.garmetor.common.feature.otp.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.otp.domain.OTP_DIGITS
import com.garmetor.uikit.component.LtrContent
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
private fun DismissErrorEffect(
    isError: Boolean,
    onDismissError: () -> Unit,
) {
    // Keyed on isError, so the effect restarts only when the flag changes; if it flips back to
    // false during the delay, the pending coroutine is cancelled and onDismissError is not called.
    LaunchedEffect(isError) {
        if (isError) {
            delay(200)
            onDismissError()
        }
    }
}

@Composable
fun OtpDigit(
    modifier: Modifier = Modifier,
    digit: String? = null,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isFocused: Boolean = false,
) {
    Box(
        modifier = modifier
            .size(46.dp, 56.dp)
            .background(
                color = when {
                    // Error wins over success when both flags are true, here and in the text color
                    // below.
                    isError -> AppTheme.colors.surfaceLayerNegativePale
                    isSuccess -> AppTheme.colors.surfaceLayerPositivePale
                    else -> AppTheme.colors.surfaceLayer1
                },
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = 1.dp,
                color = when {
                    isFocused -> AppTheme.colors.borderAccent
                    else -> Color.Transparent
                },
                shape = RoundedCornerShape(16.dp),
            ).padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = digit ?: "",
            color = when {
                isError -> AppTheme.colors.contentNegative
                isSuccess -> AppTheme.colors.contentPositive
                else -> AppTheme.colors.contentPrimary
            },
            style = AppTheme.typography.headline3,
        )
    }
}

@Composable
fun OtpInput(
    modifier: Modifier = Modifier,
    value: String = "",
    length: Int = OTP_DIGITS,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    onDismissError: () -> Unit = {},
) {
    DismissErrorEffect(isError, onDismissError)

    LtrContent(modifier, Alignment.Center) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The number of cells comes from length, not from value: extra characters are not
            // shown, and missing ones give null digits and empty cells.
            for (i in 0 until length) {
                val digit = value.getOrNull(i)?.toString()
                // With value "12" and length 6, only cell 2 is focused because it is empty and
                // follows "2"; with an empty value only cell 0 is focused. Blank characters count
                // as empty.
                val prevDigit = value.getOrNull(i - 1)?.toString()
                // The first empty cell following a filled one (or the very first cell) is highlighted
                val isFocused = (digit.isNullOrBlank()) &&
                        ((!prevDigit.isNullOrBlank()) || i == 0)

                OtpDigit(
                    digit = digit,
                    isError = isError,
                    isSuccess = isSuccess,
                    isFocused = isFocused,
                )

                // Separator in the middle of the code
                if (i + 1 == length / 2) {
                    // With length 6 the dash follows cell 2, the third cell; with length 5, length
                    // / 2 is 2, so it follows the second cell; with length 1 the condition never
                    // holds and no dash appears.
                    Text(
                        text = "-",
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.headline3,
                    )
                }
            }
        }
    }
}
