/*
 * Destination for starting a new post about a given original symbol.
 */
package app.navigation3

import cache.model.SymbolOriginal

data class CreatePost(val symbolOriginal: SymbolOriginal) : Destination
