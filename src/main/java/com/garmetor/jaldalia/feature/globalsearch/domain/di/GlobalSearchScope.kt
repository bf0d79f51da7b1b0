/*
 * Empty marker type that serves as the key naming the global-search dependency scope.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.di

interface GlobalSearchScope
