/*
 * Retrofit declaration of the chunk upload call: a multipart POST whose fr query parameter carries
 * the app id and whose text parts carry the bucket type, upload guid, total file length and chunk
 * offset.
 */
package com.pelrotia.zhiqiu.common.uploader;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploaderService {
    /**
     * The file part takes its form name, "source", from the MultipartBody.Part built in Uploader,
     * not from an annotation here.
     */
    @POST("v1/source/upload/multiPartUpload")
    @Multipart
    Call<ResponseBody> upload(
            @Query("fr") String businessId,
            @Part("type") RequestBody type,
            @Part("guid") RequestBody guid,
            @Part("length") RequestBody length,
            @Part("offset") RequestBody offset,
            @Part MultipartBody.Part file);

}
