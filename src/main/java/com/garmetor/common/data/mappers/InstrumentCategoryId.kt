package com.garmetor.common.data.mappers

/**
 * The server's instrument category codes that InstrumentIconCreator tells paired symbols by.
 * Written from the codes that the trade instrument mappers read (1 currency, 3 commodities, 4 a
 * currency code they do not name); CFD and OTC forex have no code elsewhere in the program, so
 * theirs are the next free ones.
 */
internal object InstrumentCategoryId {
    const val FOREX = 1
    const val CFD_COMMODITIES = 3
    const val FOREX_CALL_PUT = 4
    const val CFD = 9
    const val OTC_FOREX = 10
}
