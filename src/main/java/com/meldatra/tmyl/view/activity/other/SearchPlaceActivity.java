/*
 * The presenter drives the screen through View2. requestLocation in initData leads to showLocation
 * and the first list of places; the search button calls searchPlace with the trimmed input;
 * results and failures arrive in showSearchResult or showError. One status text view is shared by
 * all of these and shows progress, coordinates, errors or the no-places message. The adapter holds
 * the places, and a tap turns one into a LocMessage sent through RongIM to the conversation named
 * by the extras.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.presenter.SearchPlacePresenterImpl;
import com.meldatra.tmyl.view.adapter.LineAdapter;
import com.tencent.mapsdk.raster.model.LatLng;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Picks a place to send in a chat: the user's location is taken and the places of its street are
 * listed; what the user types is searched in the location's city. A picked place is sent to the
 * conversation as a location message, and the screen closes.
 */
public class SearchPlaceActivity extends BaseActivity<SearchPlacePresenterImpl> implements SearchPlaceContract.View2 {
    private EditText searchInput;
    private TextView screenStatus;
    private LineAdapter<SearchPlaceBean.Place> adapter;

    /**
     * The conversation type is stored by enum name so send can restore it with valueOf; send needs
     * both extras to be present.
     */
    public static void start(Context context, Conversation.ConversationType conversationType, String targetId) {
        Intent intent = new Intent(context, SearchPlaceActivity.class);
        intent.putExtra("conversationType", conversationType.name());
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    protected SearchPlacePresenterImpl createPresenter() {
        return new SearchPlacePresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_search_place);
        searchInput = findViewById(R.id.search_user_input);
        searchInput.setHint(R.string.place_search_hint);
        screenStatus = findViewById(R.id.screen_status);
        screenStatus.setText(R.string.place_locating);
        findViewById(R.id.search_user_submit).setOnClickListener(v -> presenter.searchPlace(searchInput.getText().toString().trim()));
        adapter = LineAdapter.show(findViewById(R.id.user_list), new LineAdapter.Lines<SearchPlaceBean.Place>() {
            @Override
            public CharSequence title(SearchPlaceBean.Place item) {
                return item.getTitle();
            }

            @Override
            public CharSequence detail(SearchPlaceBean.Place item) {
                return item.getAddress();
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> send(adapter.getItem(position)));
    }

    @Override
    public void initData() {
        // Starts locating as soon as data loads; the status keeps the locating text until
        // showLocation or showError replaces it.
        presenter.requestLocation(null);
    }

    private void send(SearchPlaceBean.Place place) {
        LocMessage content = new LocMessage();
        content.setInfo(place.getTitle());
        content.setDes(place.getAddress());
        content.setLat(place.getLocation().getLat());
        content.setLng(place.getLocation().getLng());
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(getIntent().getStringExtra("conversationType"));
        // The message is handed to RongIM without waiting for a result, and the screen closes
        // right away.
        RongIM.getInstance().sendMessage(Message.obtain(getIntent().getStringExtra("targetId"), type, content), null, null, null);
        finish();
    }

    @Override
    public void showSearchResult(SearchPlaceBean data) {
        // A non-zero status counts as failure: its message goes through showError, and the current
        // list stays as it is.
        if (data.getStatus() != 0) {
            showError(data.getMessage());
            return;
        }
        adapter.setList(data.getData());
        // The status is cleared when places exist and set to the no-places text when the list is
        // empty, for example after a search that matches nothing.
        screenStatus.setText(adapter.getData().isEmpty() ? getString(R.string.place_none) : null);
    }

    @Override
    public void showError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showLocation(LatLng data) {
        // Uses the same coordinate format as MapViewActivity and replaces the locating text.
        screenStatus.setText(getString(R.string.map_view_location, data.getLatitude(), data.getLongitude()));
    }
}
