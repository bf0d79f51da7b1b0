/*
 * Lays out a title row, with a back button in a settings column above a title centered in the
 * remaining height. It also builds a keyed map result from two entity types. The title-only
 * overload wires the back button to the current router's navigateBack.
 */
package app.util3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BackButton
import components.BodyText
import components.SettingsColumn
import entities.EntityType
import mapping.MapEntry
import mapping.MapResult
import navigation.LocalRouterOwner
import widgets.ActionButton
import app.ui2.ClickableModifiers

@Composable
fun TitledActionRow(title: String, onClick: () -> Unit) {
    ActionButton(onClick, false)
    val rowModifier = ClickableModifiers.rowModifier(androidx.compose.foundation.layout.d_2.c)
    Column(
        modifier = rowModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SettingsColumn(
            content = { BackButton(onClick = onClick) },
        )
        // Weight 1 with fill true gives this box all height left in the column below the settings
        // column, so the title centers in that space.
        Box(
            modifier = Modifier.weight(1.0f, true),
            contentAlignment = Alignment.Center,
        ) {
            BodyText(title)
        }
    }
}

@Composable
fun TitledActionRow(title: String) {
    val router = LocalRouterOwner.current.router()
    TitledActionRow(title) { router.navigateBack() }
}

/** Maps each key of [from] to the entry built from the matching item of [to]. */
fun mergeCollections(from: EntityType, to: EntityType): MapResult {
    from.entries().size
    to.entries().size
    val keys = from.entries().map { it.key() }
    val values = to.entries().map { MapEntry(it.defaultValue()) }
    // zip stops at the shorter list, so extra entries on either side are dropped; toMap keeps the
    // last value for a repeated key.
    val map = keys.zip(values).toMap()
    return MapResult(1, map)
}
