/*
 * Presenter that gets one location fix from the Tencent location SDK and then runs a place search
 * near it. requestLocation stores the keyword and registers this presenter as the listener.
 * onLocationChanged records the city and street, shows the position, searches for the keyword or
 * else the street, and removes the listener. searchPlace needs a city from a successful fix, so
 * calls made before that return without searching. The view must be both a Context and a
 * LifecycleProvider, since it is cast to each.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.logger.core.ErrorLogger;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.remote.PlaceSearchApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchPlacePresenterImpl extends BasePresenter<SearchPlaceContract.View2, PlaceSearchApi>
        implements TencentLocationListener, SearchPlaceContract.Presenter {

    /**
     * Set only by a successful fix; while it is empty, every search is skipped.
     */
    private String city;
    private String street;
    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    private String keyword;

    @Override
    protected BaseModel createModel() {
        return new PlaceSearchApi();
    }

    @Override
    public void requestLocation(String keyword) {
        this.keyword = keyword;
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        locationManager = TencentLocationManager.getInstance((Context) getView());
        // A non-zero return code is only logged, and the view is not told about it.
        int error = locationManager.requestLocationUpdates(locationRequest, SearchPlacePresenterImpl.this);
        if (error != 0) {
            ErrorLogger.e("location error,error code = " + error);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Fields are updated only when the error code is 0 and a view is still attached.
        if (i == 0 && getView() != null) {
            city = tencentLocation.getCity();
            street = tencentLocation.getStreet();
            getView().showLocation(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));

            // The keyword takes priority; with no keyword, the street name of the fix is used as
            // the query.
            if (!TextUtils.isEmpty(keyword)) {
                searchPlace(keyword);
            } else {
                searchPlace(street);
            }
        }
        // The listener is removed after every callback, successful or not, so one requestLocation
        // handles at most one fix.
        locationManager.removeUpdates(SearchPlacePresenterImpl.this);
    }

    @Override
    public void searchPlace(String place) {
        // Both values are needed as query parameters, so an empty place or an unknown city ends
        // the call quietly.
        if (TextUtils.isEmpty(place) || TextUtils.isEmpty(city)) {
            return;
        }
        try {
            // Both values are URL-encoded as UTF-8 before they reach the model; for example, a
            // space becomes "+".
            String encodedPlace = URLEncoder.encode(place, "utf-8");
            String encodedCity = URLEncoder.encode(city, "utf-8");
            // bindToStop cancels the search when the view stops.
            model.searchPlace(encodedPlace, encodedCity)
                    .compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                    .subscribe(this::onSearchResult, this::onSearchError);
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not reached for the
            // charset named here.
            e.printStackTrace();
        }
    }

    private void onSearchResult(SearchPlaceBean searchPlaceBean) throws Exception {
        getView().showSearchResult(searchPlaceBean);
    }

    private void onSearchError(Throwable throwable) throws Exception {
        // The view receives the throwable's message, which can be null.
        getView().showError(throwable.getMessage());
    }

    /**
     * Status updates from the SDK are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }
}
