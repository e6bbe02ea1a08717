/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method binds a relative path
 * constant to an HTTP verb and returns an RxJava Observable that emits the server reply wrapped in
 * ResponseResult. Lookup and toggle calls pass their ids as query parameters. Login, registration,
 * feedback and profile updates send a request object as the serialized body. Image uploads pair a
 * user id query with a multipart file part.
 */
package com.h3c.genshu.data.remote

import com.h3c.genshu.data.model.BannerItems
import com.h3c.genshu.data.model.BindThirdBody
import com.h3c.genshu.data.model.ChartDetail
import com.h3c.genshu.data.model.ChartScore
import com.h3c.genshu.data.model.Charts
import com.h3c.genshu.data.model.FbContentBody
import com.h3c.genshu.data.model.HotSpotDetail
import com.h3c.genshu.data.model.Image
import com.h3c.genshu.data.model.LoginBody
import com.h3c.genshu.data.model.Products
import com.h3c.genshu.data.model.RegisterBody
import com.h3c.genshu.data.model.SProducts
import com.h3c.genshu.data.model.UpdatePwdBody
import com.h3c.genshu.data.model.User
import com.h3c.genshu.data.model.UserInfo
import com.h3c.genshu.data.model.UserInfoBody

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so every method needs exactly one verb
 * annotation, and each parameter needs an annotation that says where its value goes.
 */
interface ApiService {

    @GET(FETCH_BANNERS)
    fun fetchBanners(): Observable<ResponseResult<BannerItems>?>

    @GET(PRODUCTS)
    fun getProducts(): Observable<ResponseResult<Products>?>

    @GET(SPRODUCTS)
    fun getSProducts(@Query("userId") uid: Long, @Query("productId") pid: Long): Observable<ResponseResult<SProducts>?>

    @GET(CHART_DETAIL)
    fun getChartDetail(@Query("userId") uid: Long, @Query("chartId") cid: Long): Observable<ResponseResult<ChartDetail>?>

    @GET(HOTSPOT_DETAIL)
    fun getHotSpotDetail(@Query("chartId") cid: Long, @Query("hotSpotId") hid: Long): Observable<ResponseResult<HotSpotDetail>?>

    /**
     * The page number is a plain query value; callers step it to load further result pages for the
     * same key.
     */
    @GET(SEARCH_SPRODUCT)
    fun searchCharts(@Query("userId") uid: Long, @Query("key") key: String, @Query("page") page: Int): Observable<ResponseResult<Charts>?>

    @POST(USER_LOGIN)
    fun userLogin(@Body body: LoginBody): Observable<ResponseResult<User>?>

    @POST(REGISTER_USER)
    fun registerUser(@Body body: RegisterBody): Observable<ResponseResult<User>?>

    /**
     * The Void type argument means no payload is parsed into the result.
     */
    @GET(FETCH_AUTH_CODE)
    fun fetchAuthCode(@Query("type") type: Int, @Query("phone") phoneNumber: String): Observable<ResponseResult<Void>?>

    @POST(UPLOAD_FB_CONTENT)
    fun uploadFbContent(@Body body: FbContentBody): Observable<ResponseResult<Void>?>

    @Multipart
    @POST(UPLOAD_FB_PIC)
    fun uploadFbPic(@Query("userId") id: Long, @Part pic: MultipartBody.Part): Observable<ResponseResult<Image>?>

    @GET(COLLECT_CHART)
    fun collectChart(@Query("userId") uid: Long, @Query("chartId") cid: Long): Observable<ResponseResult<Void>?>

    @GET(FAVOR_CHART)
    fun favorChart(@Query("userId") uid: Long, @Query("chartId") cid: Long): Observable<ResponseResult<Void>?>

    @GET(GRADE_CHART)
    fun gradeChart(@Query("userId") uid: Long, @Query("chartId") cid: Long, @Query("grade") rating: Float): Observable<ResponseResult<ChartScore>?>

    @GET(FETCH_USER_INFO)
    fun fetchUserInfo(@Query("userId") uid: Long): Observable<ResponseResult<UserInfo>?>

    @Multipart
    @POST(UPDATE_AVATAR)
    fun updateAvatar(@Query("userId") uid: Long, @Part pic: MultipartBody.Part): Observable<ResponseResult<Image>?>

    @POST(UPDATE_USER_INFO)
    fun updateUserInfo(@Body body: UserInfoBody): Observable<ResponseResult<Void>?>

    @POST(UPDATE_PWD)
    fun updatePwd(@Body body: UpdatePwdBody): Observable<ResponseResult<Void>?>

    @GET(COLLECTED_CHART_LIST)
    fun collectChartList(@Query("userId") uid: Long, @Query("page") page: Int): Observable<ResponseResult<Charts>?>

    @GET(GENSHU_BG_LIST)
    fun fetchBgList(): Observable<ResponseResult<Charts>?>

    @POST(BIND_THIRD)
    fun bindThird(@Body body: BindThirdBody): Observable<ResponseResult<User>?>

}
