/*
 * Maps textual step ids to RegistrationStep stages wrapped in RegistrationStep2, attaches a
 * determinate progress when both dimensions are valid, and assembles a dh.e_2 controller from
 * options.
 */
package app.ui2

import java.util.concurrent.Executor
import progress.DeterminateProgress
import progress.RegistrationStep
import progress.RegistrationStep2

/**
 * Фабрика шагов регистрации: строит [RegistrationStep2] по ID и применяет размеры прогресса.
 */
object StepFactory {

    /**
     * Builds dh.e_2 from the task produced for options, an Executor taken from the component's b
     * source, a logger made from the options, and options itself.
     */
    @JvmStatic
    fun createController(
        options: ch.g_2
    ): dh.e_2 {
        val component = zg.f_2.c().a(dh.f_2::class.java) as dh.f_2
        val task = component.a.W0(options) as dh.a_2
        val executorSource = component.b
        // The cast to eh.a_2 throws ClassCastException for any other ch.g_2 implementation, and so
        // does the Executor cast below for a different object.
        val optionsImpl = options as eh.a_2
        val executor = executorSource.a.get() as Executor
        val logger = ad.jh_2.d(optionsImpl.b())
        return dh.e_2(task, executor, logger, options)
    }

    /**
     * Convert step identifier to [RegistrationStep2].
     */
    @JvmStatic
    fun parseStep(s: String): RegistrationStep2 {
        // Ids are matched exactly and case-sensitively; "true" and "false" are treated like
        // "registration-completion", and any unknown id becomes Generic.
        val stage = when (s) {
            "phone" -> RegistrationStep.Phone
            "phone-verification" -> RegistrationStep.PhoneVerification
            "detailed-personal" -> RegistrationStep.PersonalDetails
            "identity-confirmation" -> RegistrationStep.SumSub
            "step" -> RegistrationStep.Resume
            "registration-completion", "true", "false" -> RegistrationStep.Submit
            else -> RegistrationStep.Generic
        }
        // The raw id is kept alongside the stage, so the original string survives even when the
        // stage is Generic.
        return RegistrationStep2(
            id = s,
            stage = stage
        )
    }

    /**
     * Если оба значения > 0, заменяет progress на [DeterminateProgress].
     */
    @JvmStatic
    fun withDimensions(step: RegistrationStep2, width: Int?, height: Int?): RegistrationStep2 {
        // A null or non-positive size is dropped: 320 and 200 give DeterminateProgress(320, 200),
        // while 320 with 0 or with a null height returns step unchanged.
        val w = width?.takeIf { it > 0 }
        val h = height?.takeIf { it > 0 }
        return if (w != null && h != null) {
            step.copy(progress = DeterminateProgress(w, h))
        } else step
    }
}
