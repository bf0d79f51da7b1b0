package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * UiKit [RiskLevelConfiguration]
 * Настройки для компонента [RiskLevel]
 *
 * @param iconSize [Dp] размер иконки риска
 * @param textStyle [Composable] стиль текста значения риска
 * @param minHeight [Dp] минимальная высота всего компонента
 * @param shape [Shape] форма подложки под иконку и значение риска
 */
@Immutable
internal data class RiskLevelConfiguration(
    val iconSize: Dp,
    val textStyle: @Composable () -> TextStyle,
    val minHeight: Dp,
    val shape: Shape
)
