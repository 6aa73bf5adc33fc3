package com.lorderel.newapi.core

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeImportFrom
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ApiRepository {

    suspend fun updateResumeName(accessToken:String,resumeGuid:String,resumeName:String,listener:ConnectListener){
        // The request runs on the IO dispatcher. The listener is called on Main only after the
        // result is ready.
        val resultHttpData =  getResultHttpData(90025){ withContext(Dispatchers.IO){
            updateResumeNameRequest(accessToken,resumeGuid,resumeName)
        } }
        withContext(Dispatchers.Main){
            updateResumeNameCallback(listener,resultHttpData)
        }
    }

    /**
     * Returns the result to the caller rather than to a listener. The extension is lowercased with
     * Locale.ROOT so that device locales such as Turkish don't change the lookup key.
     */
    suspend fun uploadApplyFile(accessToken:String, file: File):ResultHttpData{
        // Falls back to a generic binary type when the extension is unknown
        val mimeType : String = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase(
                Locale.ROOT))?:"application/octet-stream"
        // The file is read when the request body is written, not here, so it must still exist when
        // the request runs.
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        // "uploadFile" is the multipart field name, and file.name is sent as the filename.
        val uploadFile: MultipartBody.Part =
            MultipartBody.Part.createFormData("uploadFile", file.name, requestFile)

        return getResultHttpData(90031){ withContext(Dispatchers.IO){
            uploadApplyFileRequest(accessToken,uploadFile)
        } }
    }

    /**
     * The listener is handed to getResultHttpData rather than called here.
     */
    fun uploadAvatar(
        accessToken: String,
        imageBitmap: Bitmap,
        listener: ConnectListener) {
        getResultHttpData(100000,
            call = { uploadAvatarLambda0(this, accessToken, imageBitmap) }, listener)
    }

    suspend fun uploadResumePdf(accessToken: String,
                                importFrom: ResumeImportFrom,
                                file: File,
                                listener: ConnectListener){
            val resultHttpData =  getResultHttpData(90012) { withContext(Dispatchers.IO){
                uploadResumePdfRequest(importFrom, file, accessToken)
            } }
        withContext(Dispatchers.Main){
            uploadResumePdfCallback(listener, resultHttpData)
        }
    }

    suspend fun userBlockCompanyAdd(accessToken:String,keyword:String, listener: ConnectListener){
        val resultHttpData =  getResultHttpData(50052){ withContext(Dispatchers.IO){
            userBlockCompanyAddRequest(accessToken,keyword)
        } }
        withContext(Dispatchers.Main){
            userBlockCompanyAddCallback(listener,resultHttpData)
        }
    }

    /**
     * This is non-suspending, so it can be called without a coroutine, for example from Java. It
     * uses the same 50052 code as userBlockCompanyAdd.
     */
    fun userBlockCompanyAddForJava(
        accessToken: String,
        keyword:String,
        listener: ConnectListener
    ){
        getResultHttpData(
            50052,
            call = { userBlockCompanyAddForJavaLambda0(this, accessToken, keyword) }, listener)
    }

}
