/*
 * Lists the three results that the authorized flow's coordinator factory is typed to produce.
 */
package com.garmetor.core.domain.di

enum class AuthorizedFlowResult {
    Dismissed, Logout, ResumeRegistration
}
