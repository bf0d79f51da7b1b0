/*
 * Says whether an icon goes before or after its content.
 */
package com.garmetor.uikit.component

enum class IconPosition { Leading, Trailing }
