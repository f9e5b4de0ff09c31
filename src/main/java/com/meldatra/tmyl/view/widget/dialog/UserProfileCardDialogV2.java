/*
 * Builder.show creates the card, sets roomId and userId on its fields and shows it. onViewCreated
 * decides which management buttons appear, wires every button to its request, and starts the card
 * request whose reply showUser draws. Follow, kick and mute share toastCallback, which toasts and
 * closes the card on success and only toasts on failure. The card request's disposable is kept so
 * onDestroyView can stop it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

import io.reactivex.disposables.Disposable;

/**
 * A user's card in a room, built with Builder (room id, user id) and shown at the bottom: the
 * server's card of that user (room/v1/userInfo), and its actions: follow, send a gift and, for the
 * room's owner or a manager, mute the user in the room (after ShutupDialog's confirm) or kick the
 * user out of the room.
 */
public class UserProfileCardDialogV2 extends BaseBottomDialog {
    private String roomId;
    private String userId;
    private Disposable userInfoDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TextUtils.equals is null-safe, so a null userId counts as self only when the session id
        // is null too.
        boolean self = TextUtils.equals(userId, UserSession.getInstance().getUserInfo().getId());
        // Kick and mute show only for an owner or manager looking at someone else; an owner
        // opening their own card does not see them.
        int manage = !self && RoomManager.getInstance().isOwnerOrManager() ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.user_card_kick).setVisibility(manage);
        view.findViewById(R.id.user_card_mute).setVisibility(manage);
        // On success toastCallback toasts user_card_followed and closes the card.
        view.findViewById(R.id.user_card_follow).setOnClickListener(v -> ApiRepository.getInstance().followUser(null, userId, toastCallback(R.string.user_card_followed)));
        view.findViewById(R.id.user_card_gift).setOnClickListener(v -> {
            // The card closes first, then the gift dialog opens on the activity aimed at this
            // user, as a live send with V1 gifts.
            dismissAllowingStateLoss();
            DialogHolder.getDialog().giftDialog().sendType(SendType.SEND_LIVE).giftVersion(GiftVersion.V1).fromLive(true)
                    .targetUserId(userId).show(getActivity());
        });
        // The false flag is passed on as is; success toasts user_card_kicked and closes the card.
        view.findViewById(R.id.user_card_kick).setOnClickListener(v -> RoomManager.getInstance().kickRoom(null, userId, false, toastCallback(R.string.user_card_kicked)));
        // Muting takes two steps: ShutupDialog's confirm fires banRoomSpeak2 for this room and
        // user; success reuses toastCallback's onSuccess, so it toasts user_card_muted and closes
        // the card, and failure toasts the server's message.
        view.findViewById(R.id.user_card_mute).setOnClickListener(v -> DialogHolder.getDialog().showShutupDialog(getParentFragmentManager(),
                () -> ApiRepository.getInstance().banRoomSpeak2(new BanRoomSpeakRequest(roomId, userId), new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        toastCallback(R.string.user_card_muted).onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                })));
        SapiProvider.getSapi().getRoomUserInfo(new RoomUserInfoRequest(roomId, userId))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<RoomUserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        userInfoDisposable = d;
                    }

                    @Override
                    public void onSuccess(RoomUserInfoResponse user) {
                        showUser(view, user);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed load leaves the card as the layout drew it and only toasts.
                        DialogHolder.getToaster().showToast(getContext(), e.getMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (userInfoDisposable != null) {
            // Disposing before the view dies keeps a late reply from writing into a destroyed
            // view.
            userInfoDisposable.dispose();
            userInfoDisposable = null;
        }
        super.onDestroyView();
    }

    private void showUser(View view, RoomUserInfoResponse user) {
        ((TextView) view.findViewById(R.id.user_card_name)).setText(user.getNickname());
        // Picks the info line from area and age: area A with age 20 gives room_area_age filled
        // with A and 20, area only gives A, age only gives room_age with "20", and neither gives
        // an empty string; a non-empty desc is then added on a new line.
        String areaAge = !TextUtils.isEmpty(user.getArea()) && user.getAge() != null ? getString(R.string.room_area_age, user.getArea(), user.getAge())
                : !TextUtils.isEmpty(user.getArea()) ? user.getArea() : user.getAge() != null ? getString(R.string.room_age, String.valueOf(user.getAge())) : "";
        ((TextView) view.findViewById(R.id.user_card_info)).setText(TextUtils.isEmpty(user.getDesc()) ? areaAge : areaAge + "\n" + user.getDesc());
        ((TextView) view.findViewById(R.id.user_card_follow)).setText(user.isFollow() ? R.string.user_card_followed : R.string.user_card_follow);
        ImageLoadUtils.loadCircleImage(user.getAvatar(), view.findViewById(R.id.user_card_avatar));
    }

    /**
     * Builds the handler shared by follow, kick and mute; doneText is a string resource id, and a
     * failure leaves the card open so the action can be tried again.
     */
    private ChatRoomCallback<Object> toastCallback(int doneText) {
        return new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object result) {
                DialogHolder.getToaster().showToast(getContext(), doneText);
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String message) {
                DialogHolder.getToaster().showToast(getContext(), message);
            }
        };
    }

    /**
     * Unset fields stay null and are passed to the card as is; each show call builds a new dialog.
     */
    public static class Builder {
        private String roomId;
        private String userId;

        public Builder roomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Fields are set before show because the view, and so onViewCreated, is only created after
         * show's transaction runs.
         */
        public UserProfileCardDialogV2 show(FragmentManager fragmentManager) {
            UserProfileCardDialogV2 dialog = new UserProfileCardDialogV2();
            dialog.roomId = roomId;
            dialog.userId = userId;
            dialog.show(fragmentManager, "user_profile_card");
            return dialog;
        }
    }
}
