/*
 * Defines the SQLite schema for the TrailingStop table at version 2 and the upgrade that adds the
 * activated column to older databases. One driver backs both the transacter base and the
 * TrailingStopQueries instance. Schema.create builds the current table in one statement.
 * Schema.migrate runs the callbacks in ascending order, upgrading up to each callback's version
 * before running its block.
 */
package com.garmetor.jaldalia.feature.trade.data.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.data.TrailingStopQueries

internal class TradeDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), TradeDatabase {
  public override val trailingStopQueries: TrailingStopQueries = TrailingStopQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 2

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE TrailingStop (
          |  tradeOrder INTEGER NOT NULL PRIMARY KEY,
          |  accountServer TEXT NOT NULL,
          |  login TEXT NOT NULL,
          |  points INTEGER NOT NULL,
          |  extreme TEXT NOT NULL,
          |  activated INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }
      // Finishes any steps after the last callback, or the whole range when no callback applies.
      if (lastVersion < newVersion) migrateInternal(driver, lastVersion, newVersion)
      return QueryResult.Unit
    }

    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // This runs whenever the range crosses version 1. DEFAULT 0 gives existing rows a value,
      // which the NOT NULL column requires.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, "ALTER TABLE TrailingStop ADD COLUMN activated INTEGER NOT NULL DEFAULT 0", 0)
      }
      return QueryResult.Unit
    }
  }
}
