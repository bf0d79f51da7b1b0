/*
 * Extensions on KClass<TradeDatabase> that return the shared Schema object and build a
 * TradeDatabaseImpl on a given driver.
 */
@file:JvmName("TradeDatabaseImplKt")

package com.garmetor.jaldalia.feature.trade.data.data

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.garmetor.jaldalia.feature.trade.data.TradeDatabase

import kotlin.reflect.KClass

internal val KClass<TradeDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = TradeDatabaseImpl.Schema

internal fun KClass<TradeDatabase>.newInstance(driver: SqlDriver): TradeDatabase =
    TradeDatabaseImpl(driver)
