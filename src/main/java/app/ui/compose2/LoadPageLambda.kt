package app.ui.compose2

import k1.e0_2
import kotlinx.coroutines.CoroutineScope

// Suspend block that calls f(startIndex, endIndex) on the given lazy state
class LoadPageLambda(
    private val loader: e0_2,
    private val startIndex: Int,
    private val endIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The captured range is forwarded exactly as given, so a different page needs a new instance.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loader.f(startIndex, endIndex)
    }
}
