/*
 * A post target for an instrument; the presenter prefills the text with its symbol.
 */
package app.createpost

import cache.model.SymbolOriginal

data class Instrument(val symbolOriginal: SymbolOriginal) : PostTarget
