/*
 * Declares a session persistence interface that has no members.
 */
package com.garmetor.common.feature.auth.domain

interface AuthSessionPersistence
