/*
 * Hosts a flow screen inside its scaffold and maps one API error code to a domain error.
 */
package app.util3

import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.core.domain.entity.ApiError
import androidx.compose.runtime.Composable
import app.account.flow.FlowController
import app.trade.ui.FlowContent
import app.ui.system.SystemBarsStyle
import app.ui2.FlowScaffold

object ErrorUtils {
    @Composable
    internal fun ErrorScaffold(flowController: FlowController) {
        SystemBarsStyle(false)
        FlowScaffold(flowController) {
            FlowContent(flowController)
        }
    }

    /**
     * Only an exact, case-sensitive match on the code yields the error; any other code returns
     * null.
     */
    fun toEuCountriesNotAvailable(apiError: ApiError): EuCountriesNotAvailableError? =
        if (apiError.code == "EU_COUNTRIES_NOT_AVAILABLE") {
            EuCountriesNotAvailableError()
        } else null
}
