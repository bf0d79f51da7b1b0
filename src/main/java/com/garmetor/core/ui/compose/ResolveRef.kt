package com.garmetor.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resolveRef

/**
 * The text of this reference, resolved against the resources of the composition's context.
 */
@Composable
fun TextRef.resolveRef(): String = LocalContext.current.resolveRef(this)

@JvmName("resolveRefOf")
@Composable
fun resolveRef(ref: TextRef): String = ref.resolveRef()

/**
 * The string resource of this id, resolved in composition.
 */
@Composable
fun Int.asResource(): String = stringResource(this)
