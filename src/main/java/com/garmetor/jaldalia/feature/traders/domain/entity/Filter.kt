/*
 * Describes the filter choices for a list as a closed set of immutable variants: a favorite
 * toggle, numeric sliders that set a lower bound, an upper bound or both, and a single-choice
 * select. Every variant has a name. Sliders also share a title, label, range, step and digits, and
 * each slider type adds only its selected value or values. As sealed data classes, the variants
 * can be matched exhaustively with when and changed through copy.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface Filter {
    val name: String

    @Immutable
    data class Favorite(
        override val name: String = "favorite",
    ) : Filter

    @Immutable
    sealed interface Slider : Filter {
        val title: String
        val label: String
        val min: Int
        val max: Int
        val step: Int
        val digits: Int

        @Immutable
        data class Min(
            override val name: String,
            override val title: String,
            override val label: String,
            override val min: Int,
            override val max: Int,
            override val step: Int,
            override val digits: Int,
            val selectedMin: Int,
        ) : Slider

        @Immutable
        data class Max(
            override val name: String,
            override val title: String,
            override val label: String,
            override val min: Int,
            override val max: Int,
            override val step: Int,
            override val digits: Int,
            val selectedMax: Int,
        ) : Slider

        @Immutable
        data class MinMax(
            override val name: String,
            override val title: String,
            override val label: String,
            override val min: Int,
            override val max: Int,
            override val step: Int,
            override val digits: Int,
            val selectedMin: Int,
            val selectedMax: Int,
        ) : Slider
    }

    /**
     * Item is a data class, so selected matches an entry of items only when both code and label
     * are equal.
     */
    @Immutable
    data class Select(
        override val name: String,
        val title: String,
        val label: String,
        val items: List<Item>,
        val selected: Item,
    ) : Filter {
        @Immutable
        data class Item(val code: String, val label: String)
    }
}
