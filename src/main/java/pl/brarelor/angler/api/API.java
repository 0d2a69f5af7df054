/*
 * Declares the Retrofit calls against the server's "api" path. Six methods take a ready-built
 * MultipartBody, and the caller adds the format, function and sk fields itself. The return type
 * decides which Gson class the reply is read into. getResponse sends its fields url-encoded
 * instead. uploadFile sends the file and each field as separate multipart parts.
 */
package pl.brarelor.angler.api;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pl.brarelor.angler.api.pojo.AreaResponse;
import pl.brarelor.angler.api.pojo.ArticleDbaResponse;
import pl.brarelor.angler.api.pojo.article.LowiskaResponse;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.api.pojo.responsed;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The one HTTP API: every call is a POST to the same address, and the form field "function" names
 * the operation. The methods differ only in how the reply is read.
 */
public interface API {
    @POST("api")
    Call<response> request(@Body MultipartBody body);

    /**
     * The reply is left as a raw JsonObject and parsed by the caller.
     */
    @POST("api")
    Call<JsonObject> requestJson(@Body MultipartBody body);

    @POST("api")
    Call<AreaResponse> requestArea(@Body MultipartBody body);

    @POST("api")
    Call<ArticleDbaResponse> articledbaresponse(@Body MultipartBody body);

    @POST("api")
    Call<LowiskaResponse> loadlowiska(@Body MultipartBody body);

    @POST("api")
    Call<responsed> requestd(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("api")
    Call<response> getResponse(@Field("format") String format, @Field("function") String function,
                               @Field("sk") String sk, @Field("params[filter]") String filter);

    @Multipart
    @POST("api")
    Call<response> uploadFile(@Part MultipartBody.Part images, @Part("format") RequestBody format,
                              @Part("function") RequestBody function, @Part("sk") RequestBody sk,
                              @Part("user[id]") RequestBody userId, @Part("params[watermark]") RequestBody watermark);
}
