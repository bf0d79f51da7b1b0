/*
 * SQLDelight database entry point: a Transacter that exposes the trailing-stop queries, with a
 * companion that returns the generated schema and builds an instance from a driver.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garmetor.jaldalia.feature.trade.data.data.newInstance
import com.garmetor.jaldalia.feature.trade.data.data.schema

interface TradeDatabase : Transacter {
    val trailingStopQueries: TrailingStopQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = TradeDatabase::class.schema

        /**
         * Lets callers write TradeDatabase(driver).
         */
        operator fun invoke(driver: SqlDriver): TradeDatabase =
            TradeDatabase::class.newInstance(driver)
    }
}
