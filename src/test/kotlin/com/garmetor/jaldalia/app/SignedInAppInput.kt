package com.garmetor.jaldalia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The text fields that the screen draws, in their order. */
fun SignedInApp.fields() = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.filter { SemanticsActions.SetText in it.config }

/** Types [text] into the drawn text field at [index]. */
fun SignedInApp.type(index: Int, text: String) {
    fields()[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Clicks the first clickable element that the screen draws with the content description [description]. */
fun SignedInApp.clickDescribed(description: String) = screen.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.first { node ->
    SemanticsActions.OnClick in node.config && description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}.config[SemanticsActions.OnClick].action!!.invoke()

/** Opens a deep link of the app (the push's and the site's `deep_link_value`). */
fun SignedInApp.openLink(key: String) = controller.newIntent(Intent().putExtra("deep_link_value", key))
