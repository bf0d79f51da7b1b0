/*
 * Reads and writes rows of the TrailingStop table through a SQLDelight driver. Each select comes
 * in a pair: a generic version maps the six columns by position into any type, and a plain version
 * passes them to the TrailingStop constructor. Reads return Query objects that register listeners
 * on the "TrailingStop" table. Every write ends by notifying that same table, so any live query
 * runs again after an insert, update or delete.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Hands the driver to TransacterImpl, which supplies the driver, notifyQueries and createArguments
 * used below, and lets callers group these calls in a transaction.
 */
public class TrailingStopQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * The SQL runs only when the returned Query is executed. Columns are read by index in SELECT
     * order, so index 0 is tradeOrder and index 5 is activated. Each value is forced non-null with
     * !!, which throws if a column holds NULL.
     */
    public fun <T : Any> selectByAccountServerAndLogin(
        accountServer: String,
        login: String,
        mapper: (
            tradeOrder: Long,
            accountServer: String,
            login: String,
            points: Long,
            extreme: String,
            activated: Boolean,
        ) -> T,
    ): Query<T> = SelectByAccountServerAndLoginQuery(accountServer, login) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)!!,
            cursor.getBoolean(5)!!
        )
    }

    /**
     * The trailing underscores only keep the lambda parameters from shadowing this method's own
     * accountServer and login parameters.
     */
    public fun selectByAccountServerAndLogin(accountServer: String, login: String):
        Query<TrailingStop> = selectByAccountServerAndLogin(accountServer, login) {
            tradeOrder, accountServer_, login_, points, extreme, activated ->
        TrailingStop(
            tradeOrder,
            accountServer_,
            login_,
            points,
            extreme,
            activated
        )
    }

    /**
     * Uses the same positional column mapping as the account query, but filters on a single
     * tradeOrder instead of an account.
     */
    public fun <T : Any> selectByOrder(tradeOrder: Long, mapper: (
        tradeOrder: Long,
        accountServer: String,
        login: String,
        points: Long,
        extreme: String,
        activated: Boolean,
    ) -> T): Query<T> = SelectByOrderQuery(tradeOrder) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)!!,
            cursor.getBoolean(5)!!
        )
    }

    public fun selectByOrder(tradeOrder: Long): Query<TrailingStop> = selectByOrder(tradeOrder) {
            tradeOrder_, accountServer, login, points, extreme, activated ->
        TrailingStop(
            tradeOrder_,
            accountServer,
            login,
            points,
            extreme,
            activated
        )
    }

    /**
     * Every stored trailing stop, of all accounts.
     */
    public fun <T : Any> selectAll(mapper: (
        tradeOrder: Long,
        accountServer: String,
        login: String,
        points: Long,
        extreme: String,
        activated: Boolean,
    ) -> T): Query<T> = Query(-1_436_540_907, arrayOf("TrailingStop"), driver, "TrailingStop.sq", "selectAll", """
    |SELECT tradeOrder, accountServer, login, points, extreme, activated
    |FROM TrailingStop
    """.trimMargin()) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)!!,
            cursor.getBoolean(5)!!
        )
    }

    /**
     * selectAll binds no arguments, so its generic form uses the Query factory with a table list
     * instead of a dedicated inner class.
     */
    public fun selectAll(): Query<TrailingStop> = selectAll {
            tradeOrder, accountServer, login, points, extreme, activated ->
        TrailingStop(
            tradeOrder,
            accountServer,
            login,
            points,
            extreme,
            activated
        )
    }

    /**
     * With INSERT OR REPLACE, a row that collides with an existing row on a uniqueness constraint
     * replaces that row whole, rather than making the insert fail.
     */
    public fun insertOrReplace(trailingStop: TrailingStop): QueryResult<Long> {
        val result = driver.execute(-1_365_864_716, """
            |INSERT OR REPLACE INTO TrailingStop (tradeOrder, accountServer, login, points, extreme, activated)
            |VALUES (?, ?, ?, ?, ?, ?)
            """.trimMargin(), 6) {
            // Bind indexes are zero-based and follow the INSERT column list, one per placeholder.
            bindLong(0, trailingStop.tradeOrder)
            bindString(1, trailingStop.accountServer)
            bindString(2, trailingStop.login)
            bindLong(3, trailingStop.points)
            bindString(4, trailingStop.extreme)
            bindBoolean(5, trailingStop.activated)
        }
        // Emitting the table name marks every query listening on "TrailingStop" as changed, so
        // observers re-read the table instead of keeping stale rows.
        notifyQueries(-1_365_864_716) { emit -> emit("TrailingStop") }
        return result
    }

    /**
     * Changes only extreme, while points and activated keep their stored values. A tradeOrder that
     * matches no row changes nothing.
     */
    public fun updateExtreme(extreme: String, tradeOrder: Long): QueryResult<Long> {
        val result = driver.execute(1_301_297_407, """
            |UPDATE TrailingStop
            |SET extreme = ?
            |WHERE tradeOrder = ?
            """.trimMargin(), 2) {
            bindString(0, extreme)
            bindLong(1, tradeOrder)
        }
        notifyQueries(1_301_297_407) { emit -> emit("TrailingStop") }
        return result
    }

    /**
     * Sets activated and extreme in one statement, so the two values are written together. The
     * parameters are bound in SET order first, then the WHERE value.
     */
    public fun updateActivatedAndExtreme(
        activated: Boolean,
        extreme: String,
        tradeOrder: Long,
    ): QueryResult<Long> {
        val result = driver.execute(1_634_883_417, """
            |UPDATE TrailingStop
            |SET activated = ?, extreme = ?
            |WHERE tradeOrder = ?
            """.trimMargin(), 3) {
            bindBoolean(0, activated)
            bindString(1, extreme)
            bindLong(2, tradeOrder)
        }
        notifyQueries(1_634_883_417) { emit -> emit("TrailingStop") }
        return result
    }

    /**
     * Deletes every row whose tradeOrder appears in the collection. A duplicate value simply binds
     * the same number twice.
     */
    public fun deleteByOrders(tradeOrder: Collection<Long>): QueryResult<Long> {
        // createArguments builds a parenthesised placeholder list sized to the collection, which
        // is spliced into the SQL text; for example, three orders give three placeholders.
        val tradeOrderIndexes = createArguments(count = tradeOrder.size)

        // The identifier is null because the SQL text varies with the collection size, so no
        // single prepared statement can be cached for it.
        val result = driver.execute(null, """
        |DELETE FROM TrailingStop
        |WHERE tradeOrder IN $tradeOrderIndexes
        """.trimMargin(), tradeOrder.size) {
            // Each order fills the placeholder at its own position, so indexes run from 0 to size
            // minus 1.
            tradeOrder.forEachIndexed { i, order -> bindLong(i, order) }
        }
        notifyQueries(1_952_057_099) { emit -> emit("TrailingStop") }
        return result
    }

    /**
     * Keeps the account filter as fields so that every execute binds the same values. The listener
     * covers the whole table, so a write for any account triggers a re-run.
     */
    public inner class SelectByAccountServerAndLoginQuery<out T : Any>(
        public val accountServer: String,
        public val login: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("TrailingStop", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("TrailingStop", listener = listener)
        }

        /**
         * The mapper here walks the cursor on behalf of Query; it is not the row mapper passed to
         * the constructor.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-1_765_758_869, """
        |SELECT tradeOrder, accountServer, login, points, extreme, activated
        |FROM TrailingStop
        |WHERE accountServer = ? AND login = ?
        """.trimMargin(), mapper, 2) {
            bindString(0, accountServer)
            bindString(1, login)
        }

        override fun toString(): String = "TrailingStop.sq:selectByAccountServerAndLogin"
    }

    /**
     * Follows the same pattern as the account query, with one bound tradeOrder.
     */
    public inner class SelectByOrderQuery<out T : Any>(
        public val tradeOrder: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("TrailingStop", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("TrailingStop", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(852_650_487, """
        |SELECT tradeOrder, accountServer, login, points, extreme, activated
        |FROM TrailingStop
        |WHERE tradeOrder = ?
        """.trimMargin(), mapper, 1) {
            bindLong(0, tradeOrder)
        }

        /**
         * The text combines the source file name and the query label, and it appears whenever the
         * query is printed.
         */
        override fun toString(): String = "TrailingStop.sq:selectByOrder"
    }
}
