/*
 * Marker type for whatever a flow's child factory produces.
 */
package com.garmetor.core.routing.decompose

interface Node
