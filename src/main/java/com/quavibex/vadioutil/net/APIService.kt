/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, so callers must invoke them
 * from a coroutine. Retrofit generates the implementation when apiService in NetworkApi.kt is
 * first built, and each relative path resolves against baseUrl. Every call returns an ApiResponse
 * envelope whose data Gson fills with the named bean type. Form endpoints send url-encoded fields
 * and multipart endpoints send caller-built parts. reduceTypeCount alone posts a JSON body.
 */
package com.quavibex.vadioutil.net

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.beans.AliToken
import com.quavibex.vadioutil.beans.ArticleBean
import com.quavibex.vadioutil.beans.Audio2StringBean
import com.quavibex.vadioutil.beans.ConfigAllBeans
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.beans.LoginResponseCodeBean
import com.quavibex.vadioutil.beans.NetVoicer
import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.beans.ReqReduceCountBean
import com.quavibex.vadioutil.beans.SupportBeanItem
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.beans.WeatherInfos
import com.quavibex.vadioutil.beans.lxBean

import okhttp3.MultipartBody

import java.util.Objects

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface APIService {

    /**
     * data holds a list here, whereas most endpoints return a single bean.
     */
    @GET("api/platform/config")
    suspend fun getSupportIcons() : ApiResponse<List<SupportBeanItem>>

    @FormUrlEncoded
    @POST("api/send/code")
    suspend fun getPhoneCode(@Field("phone") phone: String): ApiResponse<LoginResponseCodeBean>

    @GET("api/get/weather")
    suspend fun getWeatherInfo(): ApiResponse<WeatherInfos>

    @FormUrlEncoded
    @POST("api/login")
    suspend fun goLogin(@FieldMap params: Map<String, String>): ApiResponse<LoginResponBean>

    /**
     * content and contact_information go as named parts, and parts carries the attached file
     * parts; the element type allows null entries.
     */
    @Multipart
    @POST("api/complaint")
    suspend fun jubao(
        @Part("content") params: String,
        @Part("contact_information") contact: String,
        @Part parts: List<MultipartBody.Part?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/mobile/binding")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String): ApiResponse<String>

    /**
     * A GET with no parameters, so whatever identifies the user must travel in cookies or headers
     * added on the client side.
     */
    @GET("api/loginout")
    suspend fun unRegist(): ApiResponse<String>

    /**
     * The caller builds the part, so its form field name and media type are set there, not here.
     */
    @Multipart
    @POST("api/audio")
    suspend fun  audioFile2String(@Part part: MultipartBody.Part): ApiResponse<Audio2StringBean>

    @FormUrlEncoded
    @POST("api/mark")
    suspend fun getTextOfmarked(
        @Field("content") content: String,
        @Field("type") type: String): ApiResponse<String>

    /**
     * Parameter names do not match the wire names: content is sent as question_id, pageSize as num
     * (its decimal text), and pageNum as content.
     */
    @FormUrlEncoded
    @POST("api/article")
    suspend fun createArticle(@Field("question_id") content: String,
                              @Field("title") title: String,
                              @Field("num") pageSize: Int,
                              @Field("content") pageNum: String): ApiResponse<ArticleBean>

    /**
     * Takes only a question_id and returns the same ArticleBean shape as createArticle.
     */
    @FormUrlEncoded
    @POST("api/articleresponse")
    suspend fun crArticle(@Field("question_id") id: String): ApiResponse<ArticleBean>

    @GET("api/userinfo")
    suspend fun getUserInfo(): ApiResponse<UserInfoBean>

    @GET("api/config")
    suspend fun getConfigAll(): ApiResponse<ConfigAllBeans>

    @GET("api/vip/config")
    suspend fun getVipData(): ApiResponse<VIPBackBean>

    @FormUrlEncoded
    @POST("api/pay/member")
    suspend fun payMember(@FieldMap params: Map<String, String>): ApiResponse<PayBackBean>

    @GET("api/voicer")
    suspend fun getVoicer(): ApiResponse<NetVoicer>

    @GET("api/tools")
    suspend fun getHomeUI(): ApiResponse<HomeFuncsBean>

    /**
     * Values are typed Any and are form-encoded through their string form, so an Int 3 is sent as
     * "3".
     */
    @FormUrlEncoded
    @POST("api/advert/callback")
    suspend fun appTuiGuangRegister(
        @FieldMap params:HashMap<String,Any>): ApiResponse<Objects>

    @GET("api/video_config")
    suspend fun getCourseList(): ApiResponse<List<CourseCard>>

    @FormUrlEncoded
    @POST("api/video/pay")
    suspend fun payCourse(@FieldMap params: Map<String, String>): ApiResponse<PayBackBean>

    /**
     * Unlike the form endpoints, the bean is serialized to JSON by the Gson converter configured
     * in NetworkApi and sent as the request body.
     */
    @POST("api/del/num")
    suspend fun reduceTypeCount(@Body bean:ReqReduceCountBean): ApiResponse<String>

    @GET("api/contact")
    suspend fun getContact(): ApiResponse<lxBean>

    @GET("api/ali/token")
    suspend fun getAliToken(): ApiResponse<AliToken>

    /**
     * type is form-encoded as decimal text, so 2 is sent as "2".
     */
    @FormUrlEncoded
    @POST("api/water")
    suspend fun getAfterTagVideoUrl(@Field("url") url:String, @Field("type") type:Int): ApiResponse<AfterRMVideoBean>

}
