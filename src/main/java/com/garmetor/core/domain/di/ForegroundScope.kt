/*
 * Declares an empty marker interface with no members or behavior.
 */
package com.garmetor.core.domain.di

interface ForegroundScope
