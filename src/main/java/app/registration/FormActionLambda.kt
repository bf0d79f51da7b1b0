/*
 * Runs one of four suspend submissions, chosen by the index fixed at construction, against the
 * owner's repository on Dispatchers.IO. Each branch reads the owner's shared state flow and casts
 * its input, a Form for indices 0 to 2 and a String otherwise. Branch 0 alone wraps the call in
 * Success or Failure. It still rethrows cancellation, turns a LOGIN_EXISTS ApiError into a success
 * built from the current session, and passes the outcome through ResultSink.toSubmitResult.
 */
package app.registration

import progress.RegistrationSessionResult

import outcome.Failure
import outcome.Success

import app.form3.Form

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.garmetor.core.domain.entity.ApiError

import app.util3.ResultSink

import java.util.concurrent.CancellationException

class FormActionLambda(private val switchIndex: Int, private val owner: RegistrationViewModel) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val formOrToken = value as Form
                val resultWrapper = try {
                    // A missing session throws inside the try, so it becomes a Failure and not an
                    // escaped exception.
                    val session = owner.state.value.session ?: throw IllegalArgumentException("Required value was null.")
                    Success(withContext(Dispatchers.IO) {
                        owner.repository.submitForm(session, formOrToken)
                    })
                } catch (e: Throwable) {
                    Failure(e)
                }
                if (resultWrapper is Failure) {
                    val ex = resultWrapper.error
                    // If cancellation were left wrapped, the coroutine would carry on as if the
                    // submit had just failed.
                    if (ex is CancellationException) {
                        throw ex
                    }
                }
                // An already existing login continues with the current session
                val resultToEmit = if (resultWrapper is Failure) {
                    val error = resultWrapper.error
                    if (error is ApiError && error.code == "LOGIN_EXISTS") {
                        // The session is read again here, outside the try, so if it has since been
                        // cleared this throws straight to the caller.
                        val sessionValue = owner.state.value.session ?: throw IllegalArgumentException("Required value was null.")
                        Success(RegistrationSessionResult(sessionValue))
                    } else {
                        resultWrapper
                    }
                } else {
                    resultWrapper
                }
                ResultSink.toSubmitResult(resultToEmit)
            }
            1 -> {
                val formOrToken = value as Form
                // This branch has no wrapping, so a missing session or a repository error
                // propagates unchanged to the form that called it.
                val session = owner.state.value.session ?: throw IllegalArgumentException("Required value was null.")
                withContext(Dispatchers.IO) {
                    owner.repository.submitTemplateOtp(session, formOrToken)
                }
            }
            2 -> {
                val formOrToken = value as Form
                // The step is read without checking it and may still be the default one from the
                // initial state.
                val step = owner.state.value.step
                withContext(Dispatchers.IO) {
                    owner.repository.submitRegistrationForm(step, formOrToken)
                }
            }
            else -> {
                // Every index above 2 falls here; the view model builds index 3 for its initial
                // signup step.
                val text = value as String
                withContext(Dispatchers.IO) {
                    owner.repository.submitText(text)
                }
            }
        }
    }
}
