/*
 * Handles PIN entry. submitOnComplete launches onCodeEntered when a code becomes complete.
 * handleSubmit flags mismatched codes and wraps matching ones in PinCode.
 */
package app.pin

import androidx.glance.appwidget.protobuf.g1_2
import app.auth5.PinCode
import app.feedback2.SnackbarContent
import app.ui2.StatusFilters
import com.litefinance.cabinet.R
import kotlinx.coroutines.launch

suspend fun PinPresenter.handleSubmit(previous: PinViewState, new: PinViewState) {
    if (previous.firstCode != null && previous.firstCode != previous.currentCode) {
        showSnackbar(SnackbarContent(
            message = StatusFilters.singleFilter(R.string.setPin_pinsAreUnequalError),
        ))
    }

    // A null firstCode never equals the non-null currentCode. Only a confirmed match such as
    // "1234" and "1234" goes on.
    if (new.firstCode == new.currentCode) {
        val pinCode = PinCode(new.firstCode)
        g1_2.c(deps.loader, pinCode, null, 6)
    }
}
fun PinPresenter.submitOnComplete(previous: PinViewState, new: PinViewState) {
    // A changed code of four digits counts as fully entered
    val isCodeComplete = previous.currentCode != new.currentCode && new.currentCode.length == 4
    if (isCodeComplete) {
        // For example, a change from "123" to "1234" launches this. A later state that still holds
        // "1234" does not.
        coroutineScope.launch {
            onCodeEntered(isCodeComplete)
        }
    }
}
