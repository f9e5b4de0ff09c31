/*
 * Searches places by keyword within a region through PublicApiClient rather than the shared api
 * service. It creates the TMapAPI service on each call.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.api.TMapAPI;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.network.PublicApiClient;

import io.reactivex.Observable;

public class PlaceSearchApi implements SearchPlaceContract.Model {
    @Override
    public Observable<SearchPlaceBean> searchPlace(String keyword, String region) {
        // Example: region "Shanghai" gives region(Shanghai,0). A null region becomes
        // region(null,0) through string concatenation.
        String kColumn = "region(" + region + ",0)";
        // All arguments after the first two are constants, so callers control only the keyword and
        // the region.
        return PublicApiClient.getInstance()
                .createService(TMapAPI.class)
                .search(
                        keyword,
                        kColumn,
                        "YOUR_TENCENT_MAP_KEY",
                        20,
                        1,
                        "_distance"
                );
    }
}
