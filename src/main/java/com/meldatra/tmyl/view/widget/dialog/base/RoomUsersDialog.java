/*
 * Base of the room user lists. onViewCreated sets the title and builds the user adapter on a
 * vertical list. It then subscribes to the subclass's load request and puts the users it returns
 * into the adapter. A tap hands the tapped user to onUserClick, and a failed load shows its
 * message as a toast. Subclasses supply the title, the request and the click action; R fixes which
 * member list response the request yields.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.adapter.room.RoomUserListAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * A bottom dialog of a room listing the users a request returns (dialog_room_userlist); a tap on a
 * user runs onUserClick.
 */
public abstract class RoomUsersDialog<R extends MemberListResponse> extends BaseBottomDialog {
    /**
     * Created in onViewCreated and null before it.
     */
    protected RoomUserListAdapter adapter;

    @Override
    protected int getLayoutId() {
        // The resource class is written out in full because the type parameter R shadows it inside
        // this class.
        return com.meldatra.tmyl.R.layout.dialog_room_userlist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(com.meldatra.tmyl.R.id.room_userlist_title);
        title.setText(getTitle());
        adapter = new RoomUserListAdapter(com.meldatra.tmyl.R.layout.item_room_userlist);
        // The position is the adapter's own, so the user comes from the list that onSuccess set.
        adapter.setOnItemClickListener((a, v, position) -> onUserClick(adapter.getItem(position)));
        RecyclerView list = view.findViewById(com.meldatra.tmyl.R.id.room_userlist_rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // load() is called on every onViewCreated, so a recreated view sends the request again.
        load().compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(R users) {
                        // A null response passes null on to setList.
                        adapter.setList(users != null ? users.getList() : null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The toast uses the context of the view captured in onViewCreated.
                        DialogHolder.getToaster().showToast(view.getContext(), e.getMessage());
                    }
                });
    }

    protected abstract CharSequence getTitle();

    /**
     * Called once per view creation.
     */
    protected abstract Observable<ApiResult<R>> load();

    /**
     * Receives the user at the tapped position.
     */
    protected abstract void onUserClick(SPUser user);
}
