/*
 * Loads one page of members for a tab chosen by index and reports the outcome to the view.
 * loadMembers fills a single reused request with gender, tab, the search keyword (stored as the
 * room id) and the refresh flag, then sends it through the model built in createModel. The view
 * gets onLoadMembersStart on subscription, then either the failure message or the response
 * together with the same refresh flag.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.MemberListContract;
import com.meldatra.tmyl.remote.MemberListApi;

public class MemberListPresenter extends BasePresenter<MemberListContract.MemberListView,
        MemberListApi> implements MemberListContract.MemberListPresenter {
    /**
     * One request serves the presenter's whole lifetime and is overwritten field by field on each
     * call, so any field a call does not set keeps its earlier value.
     */
    private MemberListRequest memberListRequest = new MemberListRequest();

    @Override
    protected BaseModel createModel() {
        return new MemberListApi();
    }

    @Override
    public void loadMembers(int tabIndex, String searchKeyWord, Gender gender,
                            boolean refresh) {
        memberListRequest.setGender(gender);
        // Indexes 0 to 7 map in order to the eight tabs; for example, 3 gives SINGLE_TEAM. Any
        // other index sets no tab, so the request keeps the tab from the previous call.
        switch (tabIndex) {
            case 0:
                memberListRequest.setTab(MemberTab.APPLY_MIC);
                break;
            case 1:
                memberListRequest.setTab(MemberTab.IN_ROOM);
                break;
            case 2:
                memberListRequest.setTab(MemberTab.RECOMMEND);
                break;
            case 3:
                memberListRequest.setTab(MemberTab.SINGLE_TEAM);
                break;
            case 4:
                memberListRequest.setTab(MemberTab.FRIEND);
                break;
            case 5:
                memberListRequest.setTab(MemberTab.RECENT);
                break;
            case 6:
                memberListRequest.setTab(MemberTab.FOLLOW);
                break;
            case 7:
                memberListRequest.setTab(MemberTab.FANS);
                break;
        }
        memberListRequest.setRoomId(searchKeyWord);
        memberListRequest.setRefresh(refresh);

        // The view is cast to LifecycleProvider to bind the subscription to its lifecycle, so the
        // view must implement that interface.
        remote.getMemberList(memberListRequest)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MemberListResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onLoadMembersFailed(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onLoadMembersStart();
                    }

                    @Override
                    public void onSuccess(MemberListResponse response) {
                        // The callback captures refresh from this call's argument rather than
                        // reading it back from the shared request.
                        getView().onLoadMembersSuccess(response, refresh);
                    }
                });
    }
}
