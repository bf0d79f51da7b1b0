package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.domain.entity.AboutAppUrls
import com.garmetor.core.domain.entity.UrlPath

/**
 * Возвращает URL для обратной связи из [AboutAppUrls].
 */
internal class FeedbackUrlResolver {

    /**
     * Null urls give null instead of an error.
     */
    suspend operator fun invoke(urls: AboutAppUrls?): UrlPath? = urls?.feedback
}
