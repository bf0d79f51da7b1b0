package com.ixrevan.sns.core.data.model

/** How a verification session ended: closed normally, or stopped by an error. */
sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()

    class AbnormalTermination(val exception: Throwable? = null) : SNSCompletionResult()
}
