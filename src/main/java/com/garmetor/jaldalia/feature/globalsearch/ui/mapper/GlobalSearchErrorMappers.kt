/*
 * Turns a search failure into the screen's UI error. An invalid-characters failure gets its own
 * message, with a linked phrase in the description and a clear action. Any other failure falls
 * back to the shared app mapping with retry.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.mapper

import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.mapper.toAppUiError
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.InvalidQueryCharactersError
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Only the fallback branch uses retryAction and only the invalid-characters branch uses
 * clearAction, yet callers must pass both.
 */
fun Throwable.toGlobalSearchUiError(
    retryAction: () -> Unit,
    clearAction: () -> Unit
): UiError =
    when (this) {
        is InvalidQueryCharactersError -> UiError(
            UiMessage(
                resRef(R.string.error),
                // The linked "unsupported symbols" text is substituted into the description
                TextRef.Linked(listOf(resRef(R.string.globalSearch_unsupportedSymbols))) { links ->
                    resRef(
                        R.string.globalSearch_invalidSearchCharactersError_description,
                        links[0]
                    )
                },
                UiMessage.Action.Generic(resRef(R.string.clear), clearAction)
            )
        )

        else -> toAppUiError(retryAction)
    }
