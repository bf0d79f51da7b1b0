/*
 * Declares the dependency-injection subcomponent for the Google Authenticator flow, typed by that
 * flow's state and result. Its annotations tie it to GoogleAuthenticatorScope, the same scope the
 * coordinator is registered under.
 */
package com.garmetor.jaldalia.feature.googleauthenticator.routing.di

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState

@MergeSubcomponent(scope = GoogleAuthenticatorScope::class)
@SingleIn(GoogleAuthenticatorScope::class)
interface GoogleAuthenticatorFlowComponent :
    FlowComponent<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult>
