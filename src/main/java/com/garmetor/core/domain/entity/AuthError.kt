/*
 * Declares an empty, non-sealed marker interface that any type may implement.
 */
package com.garmetor.core.domain.entity

interface AuthError
