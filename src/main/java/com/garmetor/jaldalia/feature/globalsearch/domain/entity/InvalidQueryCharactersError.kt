/*
 * Singleton exception with no message; as a data object, its toString prints its name.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.entity

data object InvalidQueryCharactersError : RuntimeException()
