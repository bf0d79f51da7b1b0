/*
 * Immutable state holding viewed article hash codes and whether favorite instruments exist, with a
 * hand-written toString.
 */
package app.analytics2

data class LambdaViewedArticlesState(
    val viewedArticleHashCodes: Set<Long>,
    val hasFavoriteInstruments: Boolean,
) {

    override fun toString(): String =
        "State(viewedAnalyticsArticleHashCodes=$viewedArticleHashCodes, " +
            "hasFavoriteInstruments=$hasFavoriteInstruments)"
}
