package com.garmetor.common.data.mappers

/**
 * The server's instrument category codes that InstrumentIconCreator tells paired symbols by.
 * Written from the codes that the trade and market mappers read: 1 currency and 3 commodities;
 * they give 2 and 5 to 9 other meanings (crypto, the exchanges' CFDs, indices) and leave 4
 * unnamed, which forex call/put takes; CFD and OTC forex have no code elsewhere in the program,
 * so theirs are the next free ones after 9.
 */
internal object InstrumentCategoryId {
    const val FOREX = 1
    const val CFD_COMMODITIES = 3
    const val FOREX_CALL_PUT = 4
    const val CFD = 10
    const val OTC_FOREX = 11
}
