/*
 * Shows a paged list of the members of the current room for a tab passed in the arguments, in a
 * bottom sheet two-thirds of the screen tall. onViewCreated puts the tab and room id into a shared
 * request and hooks pull-to-refresh, load-more and a retry view to loadMembers, then starts the
 * first load. loadMembers marks the request as a refresh or a next page. When the response
 * arrives, it replaces or appends the adapter data and moves the loading helper between its
 * loading, content, empty and retry states. Tapping a member opens that user's card and closes
 * this list.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.room.RoomUserListAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

import io.reactivex.disposables.Disposable;

public class RoomUserListDialog extends BaseBottomDialog implements OnItemClickListener {
    /**
     * A single request object is reused for every load. Tab and room id are set once, and only the
     * refresh flag changes per call.
     */
    private MemberListRequest listRequest = new MemberListRequest();
    @BindView(R.id.room_userlist_refresh)
    SmartRefreshLayout roomUserlistRefresh;
    @BindView(R.id.room_userlist_rv)
    RecyclerView roomUserlistRv;
    private LoadingAndRetryManager loadingHelper;
    private RoomUserListAdapter userListAdapter;
    private MemberTab memberTab;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_userlist;
    }

    @Override
    protected int getDialogHeight() {
        // The division comes before the multiplication, so the remainder is dropped: a 1921px
        // screen gives 640 * 2 = 1280.
        return DisplayUtils.getScreenHeight(getActivity()) / 3 * 2;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no tab to query, so the dialog shows a toast and closes
        // before any view is set up.
        if (getArguments() == null) {
            DialogHolder.getToaster().showToast(getActivity(), getString(R.string.error_null_data));
            dismissAllowingStateLoss();
            return;
        }
        // The "memberTab" entry must hold a MemberTab or the cast throws; if the key is absent, a
        // null tab goes into the request.
        memberTab = (MemberTab) getArguments().get("memberTab");
        listRequest.setTab(memberTab);
        listRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        // The helper overlays state views on the refresh layout. Tapping its retry view reloads
        // from the first page.
        loadingHelper = LoadingAndRetryManager.create(roomUserlistRefresh, new OnLoadingRetryListener() {
            @Override
            public void setRetryEvent(View rootView) {
                rootView.setOnClickListener(v -> onRetryClick(v));
            }

            private void onRetryClick(View view) {
                loadMembers(true);
            }
        });
        roomUserlistRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMembers(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMembers(true);
            }
        });

        // The adapter starts empty, so the first load's onSubscribe shows the loading state.
        userListAdapter = new RoomUserListAdapter(R.layout.item_room_userlist);
        userListAdapter.setOnItemClickListener(this);
        roomUserlistRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomUserlistRv.setAdapter(userListAdapter);
        loadMembers(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The user card is shown on the activity's fragment manager, so it stays up after this
        // list is dismissed.
        DialogHolder.getDialog().userCardDialog()
                .roomId(RoomManager.getInstance().getRoomInfo2().getId())
                .userId(userListAdapter.getItem(position).getId())
                .show(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    private void loadMembers(boolean refresh) {
        // The flag travels in the shared request, while each callback captures its own refresh
        // value. A refresh and a load-more in flight therefore each close their own indicator.
        listRequest.setRefresh(refresh);
        SapiProvider.getSapi().getMemberList(listRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<MemberListResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        // Results are dropped when isShowing() is false, so no view is touched
                        // once the dialog is gone.
                        if (!isShowing()) {
                            return;
                        }
                        if (refresh) {
                            roomUserlistRefresh.finishRefresh();
                        } else {
                            roomUserlistRefresh.finishLoadMore();
                        }
                        // The retry view replaces only an empty list; when rows are already shown,
                        // the toast alone reports the error.
                        if (userListAdapter.getData().size() == 0) {
                            loadingHelper.showRetry();
                        }
                        DialogHolder.getToaster().showToast(getActivity(), apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading overlay appears only while the list is empty; a refresh over
                        // existing rows shows only the refresh header.
                        if (userListAdapter.getData().size() == 0) {
                            loadingHelper.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(MemberListResponse memberListResponse) {
                        if (!isShowing()) {
                            return;
                        }
                        loadingHelper.showContent();
                        if (refresh) {
                            roomUserlistRefresh.finishRefresh();
                            // An empty first page shows the empty state, and it leaves the
                            // previous rows and the load-more setting as they were, since
                            // replaceData is not called.
                            if (memberListResponse.getList() == null ||
                                    memberListResponse.getList().size() == 0) {
                                loadingHelper.showEmpty();
                            } else {
                                // Load-more stays enabled only while the server reports more
                                // pages.
                                roomUserlistRefresh.setEnableLoadMore(!memberListResponse.isLast());
                                loadingHelper.showContent();
                                userListAdapter.replaceData(memberListResponse.getList());
                            }
                        } else {
                            roomUserlistRefresh.finishLoadMore();
                            if (memberListResponse.getList() != null &&
                                    memberListResponse.getList().size() > 0) {
                                // Rows are appended as received; duplicates between pages are not
                                // checked.
                                userListAdapter.addData(memberListResponse.getList());
                            }
                            // On the last page a load-more only shows a toast; setEnableLoadMore
                            // is changed only on refresh.
                            if (memberListResponse.isLast()) {
                                DialogHolder.getToaster().showToast(getActivity(), R.string.no_more_data);
                            }
                        }
                    }
                });
    }


}
