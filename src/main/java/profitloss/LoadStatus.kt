package profitloss

/** Why a profit/loss series failed to load: no connection to the server, or an error in its answer. */
enum class LoadStatus { NoConnection, LoadError }
