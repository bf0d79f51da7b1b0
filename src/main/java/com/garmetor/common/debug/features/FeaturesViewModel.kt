package com.garmetor.common.debug.features

/**
 * The query must already be lowercase. An empty query matches every toggle.
 */
private fun List<FeatureToggle>.filter(query: String): List<FeatureToggle> =
  filter { toggle ->
    query in toggle.title.lowercase() || query in toggle.description.lowercase()
  }
