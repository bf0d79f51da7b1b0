package profitloss

/** The period a profit/loss series covers; the widget's period button steps through them in this order. */
enum class AccountKey { Day, Week, Month }
