/*
 * Declares the server's endpoints for Retrofit; every call returns an Observable of the raw JSON
 * object, and the relative paths are resolved against the base URL set in HttpManager. Page and
 * limit are sent as strings in the query.
 */
package network;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("api/config")
    Observable<JsonObject> getConfig();

    @GET("api/startup")
    Observable<JsonObject> startup(@Query("type") String type);

    @GET("api/list")
    Observable<JsonObject> getList(@Query("type") String type, @Query("page") String page, @Query("limit") String limit);

    @GET("api/content")
    Observable<JsonObject> getContent(@Query("id") String id);

    @GET("api/version")
    Observable<JsonObject> checkUpdate();

    @GET("api/feedback")
    Observable<JsonObject> getFeedbackList();

    /**
     * Form-encoded POST, so content travels in the request body.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<JsonObject> sendFeedback(@Field("content") String content);
}
