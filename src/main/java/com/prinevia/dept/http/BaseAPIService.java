/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; BaseHttp has Retrofit generate
 * the implementation, and HttpModule wraps each method for the UI. Each path is resolved against
 * the base URL configured in BaseHttp. Every method returns an RxJava Observable of BaseResponse,
 * so nothing is sent until something subscribes. Apart from getSendCode, login and getProtocol,
 * every method passes the session token as a "token" header. Parameters marked Query or QueryMap
 * go into the URL query string, even on POST requests, which then carry no form body.
 */
package com.prinevia.dept.http;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口写这里
 */
public interface BaseAPIService {

    /**
     * findPWD is declared before phone; HttpModule.sendCode takes phone first and swaps them when
     * calling this.
     */
    @POST("/users/sendCode")
    Observable<BaseResponse> getSendCode(@Query("findPWD") String findPWD, @Query("phone") String phone);

    /**
     * code is declared before phone, the reverse of HttpModule.login's argument order, which swaps
     * them on the way in.
     */
    @POST("/users/loginOrReg")
    Observable<BaseResponse> login(@Query("code") String code, @Query("phone") String phone);

    /**
     * 首页-轮播图
     */
    @GET("/homepage/banners")
    Observable<BaseResponse> getHomeData(@Header("token") String token, @Query("type") String type);

    /**
     * 获取收货地址
     */
    @GET("/addressInfo")
    Observable<BaseResponse> getAddressData(@Header("token") String token);

    /**
     * 获取收货地址列表
     */
    @GET("/userAddresses")
    Observable<BaseResponse> getAddress(@Header("token") String token);

    /**
     * 删除收货地址
     */
    @POST("/userAddresses/delete")
    Observable<BaseResponse> deleteAddress(@Header("token")String token, @Query("id") String id);

    /**
     * 设置默认地址
     */
    @POST("/userAddresses/setDefault")
    Observable<BaseResponse> setAddressDefault(@Header("token")String token, @Query("id") String id);

    /**
     * 编辑收货地址
     */
    @POST("/userAddresses/edit")
    Observable<BaseResponse> editAddressData(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * 添加收货地址
     */
    @POST("/userAddresses")
    Observable<BaseResponse> addAddressData(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * 获取用户信息
     */
    @GET("/users/getUserInfo")
    Observable<BaseResponse> getUserInfo(@Header("token") String token);

    /**
     * 退出登录
     */
    @POST("/users/logout")
    Observable<BaseResponse> setLogout(@Header("token") String token);

    /**
     * 获取平台列表
     */
    @POST("/userDebt/platformList")
    Observable<BaseResponse> getPlatformList(@Header("token") String token, @Query("type") String type);

    /**
     *  提交代还单子
     */
    @POST("/userDebt")
    Observable<BaseResponse> setUserDept(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * 获取代还/接管表单
     */
    @GET("/iscs")
    Observable<BaseResponse> getIscs(@Header("token") String token, @Query("type") String type);

    /**
     * Reads the same /userDebt path that setUserDept posts to, filtered by the type query
     * parameter.
     */
    @GET("/userDebt")
    Observable<BaseResponse> getUserDept(@Header("token") String token, @Query("type") String type);

    /**
     * 我的-设置是否有接管或者其他资格
     */
    @POST("/users/inadmissible")
    Observable<BaseResponse> setInadmissible(@Header("token") String token, @Query("inadmissible") String inadmissible);

    /**
     * The whole multipart body, built by HttpModule.filesToMultipartBody, is sent as the request
     * body, so its form-data parts and boundary content type go out unchanged.
     */
    @POST("/upload")
    Observable<BaseResponse> uploadFile(@Header("token") String token, @Body MultipartBody file);

    /**
     * 发现-获取文章详情
     */
    @GET("/homepage/getByArticleId")
    Observable<BaseResponse> getByArticleId(@Header("token") String token, @Query("id") String id);

    /**
     * 获取协议
     */
    @GET("/protocol")
    Observable<BaseResponse> getProtocol(@Query("type") String type);

    /**
     * The ID card number and real name are both sent as query parameters, in the same order
     * HttpModule.setRealName receives them.
     */
    @POST("/users/realname")
    Observable<BaseResponse> setRealName(@Header("token") String token, @Query("idcard") String idcard, @Query("realname") String realname);

    /**
     * 签约数据
     */
    @GET("/userDebt/signData")
    Observable<BaseResponse> getSignData(@Header("token") String token, @Query("id") String id);

    /**
     * 获取服务方案列表
     */
    @GET("/userProgram")
    Observable<BaseResponse> getUserProgram(@Header("token") String token, @Query("type") String type);

    /**
     * 支付接口
     */
    @POST("/userProgram/pay")
    Observable<BaseResponse> setPay(@Header("token") String token, @Query("id") String id, @Query("payment") String payment);

    /**
     * 服务方案详情
     */
    @GET("/userProgram/detail")
    Observable<BaseResponse> getProgramDetail(@Header("token") String token, @Query("id") String id);

    /**
     * 获取案例展示
     */
    @GET("/homepage/cases")
    Observable<BaseResponse> getExampleCase(@Header("token") String token);
}
