/*
 * Models a dashboard banner as plain values: text, an icon from a fixed set or given by URL, and
 * an optional action with its own optional title. The sealed interfaces let a `when` over Icon or
 * Action be checked for exhaustiveness, so adding a case makes every such `when` need a new
 * branch.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class Banner(
    val title: String,
    val description: String,
    val icon: Icon,
    val action: Action?,
    val actionTitle: String?,
) {

    @Immutable
    sealed interface Icon {

        @Immutable
        data object Arrow : Icon

        @Immutable
        data object Atom : Icon

        @Immutable
        data object Chain : Icon

        @Immutable
        data object Chart : Icon

        @Immutable
        data object Cloud : Icon

        @Immutable
        data object Cone : Icon

        @Immutable
        data object Cursor : Icon

        @Immutable
        data object Diagram : Icon

        @Immutable
        data object Dollar : Icon

        @Immutable
        data object Earth : Icon

        @Immutable
        data object Error : Icon

        @Immutable
        data object Flake : Icon

        @Immutable
        data object Flower : Icon

        @Immutable
        data object Folder : Icon

        @Immutable
        data object Gem : Icon

        @Immutable
        data object Gift : Icon

        @Immutable
        data object Glare : Icon

        @Immutable
        data object Heart : Icon

        @Immutable
        data object Hemi : Icon

        @Immutable
        data object Home : Icon

        @Immutable
        data object Lego : Icon

        @Immutable
        data object Lightning : Icon

        @Immutable
        data object Lock : Icon

        @Immutable
        data object Ring : Icon

        @Immutable
        data object Shield : Icon

        @Immutable
        data object Smile : Icon

        @Immutable
        data object Stairs : Icon

        @Immutable
        data object Star : Icon

        @Immutable
        data object Switch : Icon

        @Immutable
        data object Unknown : Icon

        /**
         * Url holds its address as a plain string, with no format check here.
         */
        @Immutable
        data class Url(val url: String) : Icon
    }

    sealed interface Action {

        /**
         * link is nullable, so code handling a WebView must cope with one that has nothing to
         * open.
         */
        data class WebView(val link: String?) : Action

        data class Deeplink(
            val link: String?,
            val image: String,
            val title: String,
            val description: String,
        ) : Action

        /**
         * Keeps the type string that matched no known action, whereas Icon.Unknown keeps no data
         * at all.
         */
        data class Unknown(
            val actionType: String,
        ) : Action
    }
}
