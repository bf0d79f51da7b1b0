/*
 * Lists the document types offered for a country that are also registered under a given document
 * type. execute reads the dynamic config and the document list from the repository, checks the
 * country against the config's countries setting, and intersects that country's entry keys with
 * the keys of the documents for the type.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.domain.base.UseCase
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.DocumentTypeItem
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepositoryApi

class DocumentsByCountryUseCase(
    private val repository: DataRepositoryApi,
) : UseCase<DocumentsByCountryUseCase.Params, DocumentsByCountryUseCase.Result>() {

    constructor(
        serviceLocator: ServiceLocator
    ) : this(
        repository = serviceLocator.dataRepository()
    )

    class Params(
        val countryKey: String?,
        val documentType: String?,
    )

    data class Result(
        val currentCountryKey: String?,
        val documents: List<DocumentTypeItem>,
    )

    override suspend fun execute(params: Params): Result {
        val dynamicConfig = repository.getDynamicConfig()
        val documentsByCountry = dynamicConfig.documentsByCountry
        // The country key is kept only if settings.countries holds it as a String key with a
        // String value; otherwise it becomes null.
        val countryKey = params.countryKey?.takeIf { v ->
            (dynamicConfig.settings?.get("countries") as? Map<*, *>)
                ?.filter { (key, value) -> key is String && value is String }
                ?.ifEmpty { null }
                ?.mapNotNull { (key, value) -> if (key is String && value is String) key to value else null }
                ?.toMap()
                ?.containsKey(v)
                ?: false
        }
        val documents = repository.getDocuments()
        // Without a documentType this set is empty, so the resulting list is empty too.
        val constraints = params.documentType
            ?.let { documentType -> documents.documentsFor(DocumentType(documentType)) }
            ?.map { documentTypeItem -> documentTypeItem.key }
            ?.toSet()
            ?: emptySet()
        // A null or unlisted country key yields an empty list.
        val countryDocuments = (documentsByCountry?.get(countryKey) as? Map<*, *>)
            ?.keys
            ?.filterIsInstance<String>()
            ?.intersect(constraints)
            ?.map { DocumentTypeItem.of(it) }
            ?: emptyList()
        return Result(
            currentCountryKey = countryKey,
            documents = countryDocuments,
        )
    }

}
