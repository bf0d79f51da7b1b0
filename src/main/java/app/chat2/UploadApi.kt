/*
 * Declares a suspending call to /api/upload sending a type value and file part, returning
 * UploadImageResponse.
 */
package app.chat2

import com.garmetor.common.feature.chats.data.entity.UploadImageResponse
import dc0.a0_2
import ed0.l
import ed0.o_2
import ed0.q_2
import ed0.t_2

interface UploadApi {
    @l
    @o_2("/api/upload")
    suspend fun uploadImage(
        @t_2("type") type: String,
        @q_2 filePart: a0_2
    ): UploadImageResponse
}
