/*
 * Gives the UI one ready-to-subscribe Observable per backend call. Apart from sendCode, login and
 * getProtocol, each request method reads the saved token from SPUtils under the key "token". It
 * then calls the matching BaseAPIService endpoint and passes the BaseResponse through an identity
 * map. The request runs on an IO thread, and results arrive on the Android main thread. The single
 * instance takes its service from BaseHttp when it is constructed. uploadFile first builds a
 * multipart body from picked media through filesToMultipartBody.
 */
package com.prinevia.dept.http;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpModule {

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static HttpModule model;
    /**
     * Retrofit proxy obtained from BaseHttp; every request method below calls through it.
     */
    private BaseAPIService apiService;

    /**
     * Fetching the service here makes BaseHttp build its client, and read the dept.baseUrl system
     * property, the first time getInstance runs; setting that property afterwards does not affect
     * this instance.
     */
    private HttpModule() {
        //初始化网络请求对象
        apiService = BaseHttp.getInstance().baseAPIService();
    }

    /**
     * Creates the instance on the first call; later calls return the same object, so its service
     * is never rebuilt.
     */
    public static HttpModule getInstance() {
        if (model == null) {
            model = new HttpModule();
        }
        return model;
    }

    /**
     * Arguments arrive as phone then findPWD, but the endpoint declares findPWD first, so the call
     * swaps them; both are plain strings, so a mix-up would still compile.
     */
    public Observable<BaseResponse> sendCode(String phone, String findPWD) {
        // subscribeOn applies to the whole chain wherever it sits, so the request and the map run
        // on an IO thread; observeOn then hands results and errors to subscribers on the Android
        // main thread.
        return apiService.getSendCode(findPWD, phone)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same swap as sendCode: callers give phone then code, and the endpoint takes code first; no
     * token is read or sent.
     */
    public Observable<BaseResponse> login(String phone, String code) {
        return apiService.login(code, phone)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The token is read from SPUtils on every call rather than cached, so a token saved after
     * login is used by the next request without recreating this singleton.
     */
    public Observable<BaseResponse> getHomeBanner(String type){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getHomeData(token, type)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches /addressInfo, which is separate from getAddress, the /userAddresses list; both send
     * only the token.
     */
    public Observable<BaseResponse> getAddressData(){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getAddressData(token)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The caller's map is passed straight through: each entry becomes a query parameter on the
     * POST, and Retrofit throws when the request is built if any key or value is null.
     */
    public Observable<BaseResponse> addAddressData(HashMap<String, String> map){
        String token = SPUtils.getInstance().getString("token");
        return apiService.addAddressData(token, map)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse> getUserInfo(){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getUserInfo(token)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the token with the logout request but leaves the stored value in SPUtils untouched;
     * any local clean-up is up to the subscriber.
     */
    public Observable<BaseResponse> setLogout(){
        String token = SPUtils.getInstance().getString("token");
        return apiService.setLogout(token)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse> getAddress(){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getAddress(token)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * id is sent as a query parameter next to the token; setAddressDefault below uses the same
     * shape.
     */
    public Observable<BaseResponse> deleteAddress(String id){
        String token = SPUtils.getInstance().getString("token");
        return apiService.deleteAddress(token, id)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse> setAddressDefault(String id){
        String token = SPUtils.getInstance().getString("token");
        return apiService.setAddressDefault(token, id)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same map rules as addAddressData, posted to the edit path instead.
     */
    public Observable<BaseResponse> editAddressData(HashMap<String, String> map){
        String token = SPUtils.getInstance().getString("token");
        return apiService.editAddressData(token, map)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * type is forwarded unchanged; this class gives its values no meaning.
     */
    public Observable<BaseResponse> getPlatformList(String type){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getPlatformList(token, type)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Posts the map to /userDebt, the same path getUserDept reads back with a type filter.
     */
    public Observable<BaseResponse> setUserDept(HashMap<String, String> map){
        String token = SPUtils.getInstance().getString("token");
        return apiService.setUserDept(token, map)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The flag goes out as a string query parameter exactly as given.
     */
    public Observable<BaseResponse> setInadmissible(String inadmissible){
        String token = SPUtils.getInstance().getString("token");
        return apiService.setInadmissible(token, inadmissible)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads entries from /userDebt filtered by type, the path setUserDept posts to.
     */
    public Observable<BaseResponse> getUserDept(String type){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getUserDept(token, type)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * filesToMultipartBody is evaluated when uploadFile is called, on the caller's thread, before
     * subscribeOn applies; file checks, and any exception from building the body, happen there and
     * are thrown directly, not delivered through onError.
     */
    public Observable<BaseResponse> uploadFile(List<LocalMedia> list) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.uploadFile(token, filesToMultipartBody(list))
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public MultipartBody filesToMultipartBody(List<LocalMedia> list) {
        // If none of the files exists, for example when all three picked paths are gone, build
        // throws IllegalStateException, because OkHttp requires at least one part in a multipart
        // body.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (LocalMedia media : list) {
            // A null real path makes the File constructor throw NullPointerException; files that
            // are absent are skipped without notice.
            File file = new File(media.getRealPath());
            if (file.exists()){
                // Every part is labelled image/png and named "file" whatever the real format, so
                // the server receives one repeated "file" field per existing file.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                builder.addFormDataPart("file", file.getName(), requestBody);
            }
        }
        //设置类型
        builder.setType(MultipartBody.FORM);
        //生成MultipartBody
        return builder.build();
    }

    /**
     * The article id is sent as a query parameter alongside the token.
     */
    public Observable<BaseResponse> getByArticleId(String id) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.getByArticleId(token, id)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse baseResponse) throws Exception {
                        return baseResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * No token is read, so this request works without a stored token.
     */
    public Observable<BaseResponse> getProtocol(String type) {
        return apiService.getProtocol(type)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The argument order idcard then realName already matches the endpoint, so no swap is needed,
     * unlike sendCode and login.
     */
    public Observable<BaseResponse> setRealName(String idcard, String realName) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.setRealName(token, idcard, realName)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches sign data for the given id, sent as a query parameter with the token.
     */
    public Observable<BaseResponse> getSignData(String id) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.getSignData(token, id)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * type is forwarded unchanged to /userProgram.
     */
    public Observable<BaseResponse> getUserProgram(String type) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.getUserProgram(token, type)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * id and payment both go out as query parameters on the POST; payment is passed through
     * without any checking here.
     */
    public Observable<BaseResponse> setPay(String id, String payment) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.setPay(token, id, payment)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches one program's details by id, with the token as a header.
     */
    public Observable<BaseResponse> getProgramDetail(String id) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.getProgramDetail(token, id)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments; only the token is sent.
     */
    public Observable<BaseResponse> getExampleCase(){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getExampleCase(token)
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Always requests type "0"; the endpoint takes a type parameter, but this wrapper has no way
     * to ask for any other value.
     */
    public Observable<BaseResponse> getIscs(){
        String token = SPUtils.getInstance().getString("token");
        return apiService.getIscs(token, "0")
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse response) throws Exception {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
