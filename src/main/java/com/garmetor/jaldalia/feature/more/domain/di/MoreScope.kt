/*
 * Marker type whose class serves as the key for the More scope graph.
 */
package com.garmetor.jaldalia.feature.more.domain.di

interface MoreScope
