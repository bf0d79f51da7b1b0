/*
 * Decides whether a document is single-sided, double-sided or unknown by reading Boolean
 * "doubleSided" flags from the cached dynamic config's per-country document map. resolveSideness
 * narrows that map to one country, reads the flag for an explicit key or for every key the data
 * source yields, and maps the Boolean? to the sideness enum.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepositoryApi
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentLogger
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel

internal class DocumentSidenessResolver(
    private val repository: DataRepositoryApi,
    private val dataSource: DocumentSideDataSource,
) {

    suspend fun resolveSideness(
        document: Document?,
        countryKey: String?,
        sidenessKey: String? = null,
    ): SNSPreviewPhotoDocumentViewModel.DocumentSideness {
        DocumentLogger.log("DocCapture", "resolveDocumentSideness for $countryKey and $sidenessKey")
        // With no country key, no cached config or a country entry that is not a map, this is
        // null, every lookup yields null and the result is UNKNOWN.
        val documentsByCountry = countryKey?.let { key ->
            repository.cachedDynamicConfig()?.documentsByCountry
                ?.let { (walkKeys(it, listOf(key))) as? Map<String, Any?> }
        }

        // An explicit sidenessKey takes precedence over the data source's keys.
        val isDoubleSided = if (sidenessKey != null) {
            lookupBoolean(documentsByCountry, sidenessKey)
        } else if (countryKey != null) {
            dataSource.resolveDoubleSidedFromKeys(document, countryKey, documentsByCountry)
        } else {
            null
        }
        return when {
            isDoubleSided == true -> SNSPreviewPhotoDocumentViewModel.DocumentSideness.DOUBLE
            isDoubleSided == false -> SNSPreviewPhotoDocumentViewModel.DocumentSideness.SINGLE
            else -> SNSPreviewPhotoDocumentViewModel.DocumentSideness.UNKNOWN
        }
    }

    private suspend fun DocumentSideDataSource.resolveDoubleSidedFromKeys(
        document: Document?,
        countryKey: String,
        documentsByCountry: Map<String, Any?>?,
    ): Boolean? {
        // The keys must agree: true,true gives true, while true,false, a missing flag next to
        // true, or no keys at all give null.
        return sideKeys(document, countryKey)
            .map { sideKey ->
                lookupBoolean(documentsByCountry, sideKey)
            }
            .toSet()
            .singleOrNull()
    }

    fun lookupBoolean(map: Map<String, Any?>?, key: String): Boolean? {
        // A missing or non-Boolean value yields null.
        return map?.let { walkKeys(it, buildKeyPath(key)) } as? Boolean
    }

    // Descends through nested maps along all keys but the last (keeping only String keys with
    // non-null values at each level), then reads the last key from the reached map.
    private fun walkKeys(
        root: Map<String, Any?>,
        keys: List<String>
    ): Any? {
        // With one key nothing is descended into, so the key is read straight from root;
        // ["passport", "doubleSided"] reads doubleSided inside root["passport"].
        return keys.dropLast(1).fold<String, Map<String, Any?>?>(root) { accumulator, key ->
            (accumulator?.get(key) as? Map<*, *>)
                ?.mapNotNull { (name, value) -> if (name is String && value != null) name to value else null }
                ?.toMap()
        }
            ?.get(keys.last())
    }

    fun buildKeyPath(key: String): List<String> {
        return listOf(key, "doubleSided")
    }

}
