/*
 * Declares Retrofit calls whose full address the caller supplies, so they bypass the company base
 * URL while still carrying the globalParams and token headers.
 */
package ej.easyjoy.easymirror.net

import ej.easyjoy.easymirror.user.ProductResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Calls to services other than the company server, by absolute URL.
 */
interface CustomHttpService {

    @GET
    @Headers("content-type: application/json")
    fun getOurProducts(@Url url: String,
                       @Header("globalParams") globalParams: String,
                       @Header("token") token: String,
                       @Query("channelId") channelId: String,
                       @Query("brand") brand: String): Call<ProductResult>
}
