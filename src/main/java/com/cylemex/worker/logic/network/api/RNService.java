/*
 * Retrofit interface with two calls, GET and POST, each to a full URL given at call time,
 * returning the raw response body as an rx Observable.
 */
package com.cylemex.worker.logic.network.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface RNService {

    @GET
    Observable<ResponseBody> get(@Url String url);

    @POST
    Observable<ResponseBody> post(@Url String url, @Body RequestBody requestBody);

}
