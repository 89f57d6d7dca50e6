/*
 * Declares one Retrofit GET to the relative geocoder path that sends output, location and ak as
 * query parameters and returns the result as LocalCityBean.
 */
package com.syrovio.common_library.http;

import com.syrovio.common_library.bean.response.LocalCityBean;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocalHttpApi {
    /**
     * 获取本地城市
     *
     * @param output   输出类型
     * @param location 经纬度
     * @param ak       开发者密钥
     */
    @GET("geocoder")
    Flowable<Response<LocalCityBean>> getLocalCity(@Query("output") String output, @Query("location") String location,
                                                   @Query("ak") String ak);
}
