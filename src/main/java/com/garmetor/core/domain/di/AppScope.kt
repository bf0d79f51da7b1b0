/*
 * Empty marker interface that serves as a key for a dependency scope.
 */
package com.garmetor.core.domain.di

interface AppScope
