/*
 * Shows an OTP string as a row of fixed-size cells, one character per cell, with a dash in the
 * middle. OtpInput reads each cell's character by index from value, derives which cell is
 * highlighted, and passes the shared error flag to every cell. DismissErrorEffect calls onDismiss
 * 200 ms after the error flag turns true.
 */
package com.garmetor.common.feature.auth.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.otp.domain.OTP_DIGITS
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.delay

@Composable
fun OtpDigit(
    modifier: Modifier = Modifier,
    digit: String? = null,
    isError: Boolean = false,
    isFocused: Boolean = false,
) {

    // Error takes precedence over focus, so a focused cell in the error state gets the negative
    // border.
    val borderColor = when {
        isError -> AppTheme.colors.borderNegative
        isFocused -> AppTheme.colors.borderAccent
        else -> AppTheme.colors.borderRegular
    }

    // Внешний бокс с размером и фоном
    Box(
        modifier = modifier
            .size(46.dp, 52.dp) // Явно задаем размеры
            .background(
                color = AppTheme.colors.surfaceBackground,
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A cell with no character renders empty text but keeps its fixed size.
        Text(
            text = digit ?: "",
            style = AppTheme.typography.headline3,
            color = AppTheme.colors.contentPrimary,
        )
    }
}

@Composable
private fun DismissErrorEffect(
    showError: Boolean,
    onDismiss: () -> Unit
) {
    // Keyed on showError, so if the flag turns false within the 200 ms the coroutine is cancelled
    // and onDismiss is not called.
    LaunchedEffect(showError) {
        if (showError) {
            delay(200)
            onDismiss()
        }
    }
}

@Composable
fun OtpInput(
    modifier: Modifier = Modifier,
    value: String = "",
    length: Int = OTP_DIGITS,
    isError: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    DismissErrorEffect(isError, onDismiss)

    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Cells past the end of value get null and render empty, and characters beyond length are
        // never shown.
        for (i in 0 until length) {

            val previousDigit = value.getOrNull(i - 1)?.toString()
            // At i = 0, getOrNull(-1) is null, so the first cell is focused only through the i ==
            // 0 branch. For value "12" with length 6, only cell 2 is focused.
            val currentDigit = value.getOrNull(i)?.toString()

            // Подсвечиваем первую пустую ячейку после заполненной
            OtpDigit(
                digit = currentDigit,
                isError = isError,
                isFocused =
                    (currentDigit.isNullOrBlank()) && ((previousDigit?.isNotBlank() == true) || i == 0)
            )

            // The dash follows cell length / 2 - 1. For length 6 it comes after the third cell (i
            // = 2), and for length 5 after the second cell.
            if (i + 1 == length / 2)
                Text(
                    text = "-",
                    style = AppTheme.typography.headline3,
                    color = AppTheme.colors.contentPrimary,
                )
        }
    }
}
