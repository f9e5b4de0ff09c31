/*
 * Serves two member lists: getFamilyRoomFriend yields a GroupMemberListResponse and roomMembers
 * yields a MemberListResponse. Each list has its own load method on Model and its own show
 * callback on View2. The loading and error callbacks are a single set shared by both lists.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberListVO;

import java.util.List;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomMembersRequest;
import io.reactivex.Observable;

public interface GroupMemberContract {

    /**
     * showGroupMemberList receives a List of MemberListVO alongside the raw
     * GroupMemberListResponse, so the view gets a separate item list as well as the response.
     * showMemberList instead takes the loading flag first and the response second.
     */
    interface View2 extends BaseView {
        /**
         * 显示群成员列表
         * 
         * @param memberListVOList 群成员列表VO列表
         * @param response 群成员列表响应
         */
        void showGroupMemberList(List<MemberListVO> memberListVOList, GroupMemberListResponse response);
        /**
         * 显示群成员列表
         * 
         * @param isShowLoading 是否显示加载中
         * @param response 群成员列表响应
         */
        void showMemberList(boolean isShowLoading, MemberListResponse response);
        /**
         * 显示群成员加载中
         */
        void showGroupMemberLoading();
        /**
         * 显示群成员错误信息
         * 
         * @param message 错误信息
         */
        void showGroupMemberError(String message);
     }

    interface Presenter extends BaseModel {


        Observable<ApiResult<GroupMemberListResponse>> getFamilyRoomFriend(GroupMemberListRequest request);

        Observable<ApiResult<MemberListResponse>> roomMembers(RoomMembersRequest request);
    }

    interface Model extends BasePresenter {


        void loadFamilyRoomFriends(GroupMemberListRequest request);

        /**
         * Takes only a refresh flag and no request, whereas loadFamilyRoomFriends takes a full
         * GroupMemberListRequest.
         */
        void loadRoomMembers(boolean refresh);
    }

}
