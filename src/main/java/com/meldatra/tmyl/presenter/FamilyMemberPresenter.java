/*
 * Loads a family room's member list and reshapes it before display. Members whose role reports a
 * job are split into a separate list ordered by role index. The remaining members, minus the
 * current user, are each tagged with LetterUtil.getFirstLetter of their nickname and ordered by
 * that tag, and both lists go to the view together with the response. The presenter also fetches
 * the members of the room the user is currently in, reusing one request object across calls. Both
 * loads signal loading on subscription, report errors by message, and are bound to the view
 * through LifecycleTransformer.
 */
package com.meldatra.tmyl.presenter;

import android.text.TextUtils;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.LetterUtil;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.request.RoomMembersRequest;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.vo.MemberListVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.GroupMemberContract;
import com.meldatra.tmyl.remote.FamilyRoomRemote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class FamilyMemberPresenter extends BasePresenter<GroupMemberContract.View2, FamilyRoomRemote> implements GroupMemberContract.Model {

    /**
     * Comparator instances are created once and reused by every sort in loadFamilyRoomFriends.
     */
    private RoleComparator roleComparator =
            new RoleComparator();
    private NameWordComparator nameWordComparator =
            new NameWordComparator();


    @Override
    protected BaseModel createModel() {
        return new FamilyRoomRemote();
    }

    @Override
    public void loadFamilyRoomFriends(GroupMemberListRequest request) {
        model.getFamilyRoomFriend(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<GroupMemberListResponse>() {
                    @Override
                    public void onSuccess(GroupMemberListResponse data) {
                        // personals stays null when the response has no members or an empty list,
                        // so the view must accept a null first argument; in that case data reaches
                        // the view untouched.
                        List<MemberListVO> personals = null;
                        if (data.getMembers() != null && data.getMembers().size() > 0) {
                            // The session user id is read once before the loop so that each member
                            // without a role can be compared against it.
                            String userId = UserSession.getInstance().getUserInfo().getId();
                            personals = new ArrayList<>();
                            // Members holding a family role move to their own list; the current user is dropped from the rest
                            Iterator<MemberListVO> iterator = data.getMembers().iterator();
                            while (iterator.hasNext()) {
                                MemberListVO vo = iterator.next();
                                // Every member gets a nameWord before any removal, including those
                                // moved to personals; NameWordComparator depends on the value
                                // being set.
                                String nameWord = LetterUtil.getFirstLetter(vo.getNickName());
                                vo.setNameWord(nameWord);
                                boolean hasJob = vo.getRole() != null && vo.getRole().hasJob();
                                if (hasJob) {
                                    personals.add(vo);
                                    // Removing through the iterator rather than the list lets the
                                    // loop keep walking data.getMembers() without a
                                    // ConcurrentModificationException.
                                    iterator.remove();
                                } else {
                                    // TextUtils.equals treats two nulls as equal, so a member with
                                    // a null userId is also removed when the session id is null.
                                    if (TextUtils.equals(vo.getUserId(), userId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // Sorting runs after the loop, once data.getMembers() holds only
                            // role-less members other than the current user; for example, roles
                            // with indices 2, 0 and 1 end up in personals as 0, 1, 2.
                            Collections.sort(personals, roleComparator);
                            Collections.sort(data.getMembers(), nameWordComparator);
                        }

                        // The view receives the role list and the response whose members list was
                        // filtered and sorted in place.
                        getView().showGroupMemberList(personals, data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showGroupMemberError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showGroupMemberLoading();
                    }
                });
    }


    /**
     * One request instance is kept across calls, and each call overwrites its room id and refresh
     * flag before sending.
     */
    private RoomMembersRequest roomMembersRequest = new RoomMembersRequest();

    @Override
    public void loadRoomMembers(final boolean refresh) {
        // Without a current room there is no room id to send, so the method returns without
        // notifying the view.
        if (!RoomManager.getInstance().isInRoom()) {
            return;
        }
        roomMembersRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        roomMembersRequest.setRefresh(refresh);
        model.roomMembers(roomMembersRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<MemberListResponse>() {
                    @Override
                    public void onSuccess(MemberListResponse data) {
                        // refresh is captured from the call so the view knows which kind of load
                        // produced this data.
                        getView().showMemberList(refresh, data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showGroupMemberError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showGroupMemberLoading();
                    }
                });
    }

    /**
     * Orders role holders by ascending role index, and a null role on vo1 sorts it first. The
     * method only ever returns -1 or 1.
     */
    class RoleComparator implements Comparator<MemberListVO> {

        @Override
        public int compare(MemberListVO vo1, MemberListVO vo12) {
            return this.compareByRole(vo1, vo12);
        }

        public int compareByRole(MemberListVO vo1, MemberListVO vo12) {
            if (vo1.getRole() == null) {
                return -1;
            } else if (vo12.getRole() == null) {
                return 1;
            }
            // For indices 3 and 1 this returns 1, placing the index-3 member after the index-1
            // member.
            return vo1.getRole().getIndex() >= vo12.getRole().getIndex() ? 1 : -1;
        }

    }

    // "@" entries sort first and "#" entries last; the rest alphabetically
    class NameWordComparator implements Comparator<MemberListVO> {

        @Override
        public int compare(MemberListVO vo1, MemberListVO vo12) {
            return this.compareByNameWord(vo1, vo12);
        }

        public int compareByNameWord(MemberListVO vo1, MemberListVO vo12) {
            // Every member needs a non-null nameWord. Equal nameWords, including two "@" or two
            // "#", compare as 0.
            if (vo1.getNameWord().equals(vo12.getNameWord())) {
                return 0;
            }
            // The vo1-is-"@" and vo12-is-"#" cases are checked first, so "@" vs "#" and "@" vs "B"
            // both yield -1.
            if (vo1.getNameWord().equals("@") || vo12.getNameWord().equals("#")) {
                return -1;
            } else if (vo1.getNameWord().equals("#") || vo12.getNameWord().equals("@")) {
                return 1;
            } else if (vo1.getNameWord().equals("#") && !vo12.getNameWord().equals("#")) {
                return 1;
            }
            // Otherwise plain String ordering applies; for example, "A" vs "C" gives a negative
            // value.
            return vo1.getNameWord().compareTo(vo12.getNameWord());
        }

    }


}
