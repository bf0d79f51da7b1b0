package com.garmetor.uikit.component

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.uikit.theme.AppTheme

/**
 * UiKit [RadioButton]
 *
 * @param selected [Boolean] выбрано ли значение
 * @param modifier [Modifier]
 * @param enabled [Boolean] интерактивность элемента
 * @param error [Boolean] определяет цвет в зависимости от состояния
 * @param onClick обработчик нажатия
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false
) {
    // Error colors apply only while enabled. Disabled states always use accent and tertiary at
    // half alpha, whatever error is. A null onClick leaves the button non-interactive.
    RadioButton(
        modifier = modifier,
        selected = selected,
        colors = RadioButtonColors(
            selectedColor = if (error) AppTheme.colors.contentError else AppTheme.colors.contentAccent,
            unselectedColor = if (error) AppTheme.colors.contentError else AppTheme.colors.contentTertiary,
            disabledSelectedColor = AppTheme.colors.contentAccent.copy(alpha = 0.5f),
            disabledUnselectedColor = AppTheme.colors.contentTertiary.copy(alpha = 0.5f)
        ),
        enabled = enabled,
        onClick = onClick
    )
}
