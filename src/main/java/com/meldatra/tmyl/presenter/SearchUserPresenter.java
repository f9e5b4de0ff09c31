/*
 * Searches users by name and keeps a history of up to five searched names in ObjectCache under a
 * fixed key. searchUser2 sends the query with its result bound to the view's lifecycle, then
 * records the name whatever the outcome. Reading and writing the history both reach the cache
 * through the view cast to Context, so the view must be a Context.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.ObjectCache;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchUserContract;
import com.meldatra.tmyl.remote.UserSearchApi;

import java.util.ArrayList;

public class SearchUserPresenter extends BasePresenter<SearchUserContract.View,
        UserSearchApi> implements SearchUserContract.Presenter {
    /**
     * This single key is shared by reads and writes, so one history list exists per cache.
     */
    private final String searchHistoryKey = "SEARCH_USER_HISTORY";

    @Override
    protected BaseModel createModel() {
        return new UserSearchApi();
    }

    @Override
    public void searchUser2(String name) {
        remote.searchUser(name)
              .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
              .subscribe(new ApiCallback<SearchResponse>() {
                  @Override
                  public void onError(ApiException apiException) {
                      getView().onSearchFailed(apiException.getErrorMessage());
                  }

                  @Override
                  public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                      getView().onSearchStart();
                  }

                  @Override
                  public void onSuccess(SearchResponse searchResponse) {
                      getView().onSearchSuccess(searchResponse);
                  }
              });
        // Runs regardless of the search result, so names from failed searches are stored too.
        saveSearchHistory(name);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<String> getSearchHistory() {
        ArrayList<String> cache =
                (ArrayList<String>) ObjectCache.get((Context) getView()).getAsObject(searchHistoryKey);
        // A missing entry yields a new empty list, so callers never receive null.
        if (cache == null) return new ArrayList<>();
        return cache;
    }

    private void saveSearchHistory(String key) {
        ArrayList<String> cache = getSearchHistory();
        // A name already in the list is neither duplicated nor moved to the front.
        if (cache.contains(key)) // 如果历史中有跟这个key相同的，则直接返回
        {
            return;
        }
        // 如果历史记录达到5个，则删除最早的，添加最新的，将最新的放在第一位。
        if (cache.size() >= 5) {
            // Adding first and then dropping the last element keeps a full list at its size:
            // [a,b,c,d,e] plus f becomes [f,a,b,c,d].
            cache.add(0, key);
            cache.remove(cache.size() - 1);
        } else {
            cache.add(0, key);
        }
        // The whole list is written back under the same key, replacing the stored one.
        ObjectCache.get((Context) getView()).put(searchHistoryKey, cache);
    }
}
