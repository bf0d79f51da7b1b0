package com.garmetor.uikit.component

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath

/**
 * Иконка из одной или двух отдельных частей.
 */
@Immutable
sealed interface SeparatedIcon {

    /**
     * Одна иконка без разделения
     *
     * @property url адрес иконки
     */
    @Immutable
    data class Single(val url: UrlPath) : SeparatedIcon

    /**
     * Иконка, которая состоит из двух.
     *
     * @property first адрес первой иконки
     * @property second адрес второй иконки
     */
    @Immutable
    data class Pair(val first: UrlPath, val second: UrlPath) : SeparatedIcon
}
