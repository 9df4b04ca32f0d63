/*
 * Retrofit declarations for the goods and order endpoints; each method returns an unexecuted Call,
 * so the caller chooses between a blocking execute() on a background thread and enqueue(). Every
 * request carries the globalParams header, and all but the goods list also send the session token
 * header.
 */
package ej.easyjoy.easymirror.net

import ej.easyjoy.easymirror.vo.GoodsResult
import ej.easyjoy.easymirror.vo.OrderInfoResult
import ej.easyjoy.easymirror.vo.OrderRequest
import ej.easyjoy.easymirror.vo.PayResult
import ej.easyjoy.easymirror.vo.UserGoodsResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Goods and orders on the company server: goods for sale, the user's goods rows (VIP is
 * CompanyServer.VIP_ID), orders and their pay result.
 */
interface SubscribeHttpService {

    @GET("product/api/goods/getGoodsList")
    @Headers("content-type: application/json")
    fun getGoodsList(@Header("globalParams") globalParams: String,
                     @Query("appKey") appKey: String): Call<GoodsResult>

    /**
     * Returns the token holder's goods rows; checkUserGoodsFormWeb calls this and stores the
     * result locally.
     */
    @GET("product/api/goods/getUserGoods")
    @Headers("content-type: application/json")
    fun getUserGoodsInfo(@Header("token") token: String,
                         @Header("globalParams") globalParams: String,
                         @Query("appKey") appKey: String): Call<UserGoodsResult>

    /**
     * Posts an OrderRequest to the create-order path and returns the created order's info.
     */
    @POST("product/api/order/createOrder")
    @Headers("content-type: application/json")
    fun getOrderInfo(@Header("token") token: String,
                     @Header("globalParams") globalParams: String,
                     @Body orderRequest: OrderRequest): Call<OrderInfoResult>

    @GET("product/api/order/getPayResult")
    @Headers("content-type: application/json")
    fun getPayResult(@Header("token") token: String,
                     @Header("globalParams") globalParams: String,
                     @Query("orderNo") orderNo: String): Call<PayResult>
}
