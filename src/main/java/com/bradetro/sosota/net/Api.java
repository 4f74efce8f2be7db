/*
 * Declares three form-encoded POST calls: the city check, the location upload and the friend
 * request. It builds a Gson-backed Retrofit client for them. Each method only returns a Call,
 * which the caller must execute or enqueue.
 */
package com.bradetro.sosota.net;

import com.bradetro.sosota.net.res.IsCityFreeRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    static Api create(String baseUrl) {
        // Retrofit requires baseUrl to end in a slash and throws otherwise. The relative paths
        // below are resolved against it.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);
    }

    @FormUrlEncoded
    @POST("city/isFree")
    Call<BaseResponse<IsCityFreeRes>> isCityFree(@Field("address") String address);

    @FormUrlEncoded
    @POST("location/add")
    Call<BaseResponse<Object>> addLocation(@Field("lat") String lat, @Field("lng") String lng, @Field("address") String address);

    @FormUrlEncoded
    @POST("friend/add")
    Call<BaseResponse<Object>> addFriend(@Field("phone") String phone);
}
