/*
 * Extends IOException, so handlers that catch IO errors also catch this case.
 */
package com.garmetor.common.feature.auth.domain.entity

import java.io.IOException

class AuthSessionNotStarted : IOException()
