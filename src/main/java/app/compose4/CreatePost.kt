/*
 * Wraps an OriginalSymbol as one value-compared InternalTransferOption variant.
 */
package app.compose4

import cache.model.OriginalSymbol

internal data class CreatePost(val symbolOriginal: OriginalSymbol) : InternalTransferOption
