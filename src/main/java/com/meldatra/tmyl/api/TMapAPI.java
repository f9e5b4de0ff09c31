/*
 * Retrofit place-search endpoint that returns a SearchPlaceBean as an RxJava Observable.
 */
package com.meldatra.tmyl.api;

import com.meldatra.tmyl.bean.response.SearchPlaceBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Tencent Map web service: place search. PublicApiClient reads BASE_URL; the "tmap.url" setting
 * points it at another server. PlaceSearchApi hands keyword and boundary in already URL-encoded.
 */
public interface TMapAPI {
    /**
     * Read once when the interface is initialised; the default applies when the property is unset.
     */
    String BASE_URL = System.getProperty("tmap.url", "https://apis.map.qq.com/");

    /**
     * encoded = true stops Retrofit from encoding keyword and boundary a second time. The other
     * parameters are encoded normally, and page size and index are sent as decimal numbers.
     */
    @GET("ws/place/v1/search")
    Observable<SearchPlaceBean> search(@Query(value = "keyword", encoded = true) String keyword,
                                       @Query(value = "boundary", encoded = true) String boundary,
                                       @Query("key") String key,
                                       @Query("page_size") int pageSize,
                                       @Query("page_index") int pageIndex,
                                       @Query("orderby") String orderBy);
}
