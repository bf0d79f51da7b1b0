package com.garmetor.common.feature.auth.routing.decompose

/**
 * Cuts the stack just above the topmost email verification entry, so [A, EmailVerification, B, C]
 * becomes [A, EmailVerification].
 */
class ChildFactoryPopToEmailVerification : (List<AuthFlowNavigationComponent.Config>) -> (List<AuthFlowNavigationComponent.Config>) {
    override fun invoke(stack: List<AuthFlowNavigationComponent.Config>): List<AuthFlowNavigationComponent.Config> {
        val lastEmailVerificationIndex = stack.indexOfLast { it is AuthFlowNavigationComponent.Config.EmailVerification }
        val newStack = if (lastEmailVerificationIndex >= 0) {
            // The +1 keeps the verification entry itself on top.
            stack.take(lastEmailVerificationIndex + 1)
        } else {
            // An empty list here triggers the root fallback below.
            emptyList()
        }
        // Fall back to the root entry when no email verification screen is on the stack
        return newStack.takeIf { it.isNotEmpty() } ?: stack.take(1)
    }
}
