/*
 * Gift panel that lists the server's gifts in a four-column grid, lets the user pick one, and
 * sends it in the typed count. Builder fills the fields of a new dialog and shows it.
 * onViewCreated labels the header with the first given target, sets up the grid, loads the gifts
 * and wires the send button. send checks the count, reads the room when fromLive is set, gets the
 * recipient ids from targets and hands everything to ApiRepository.sendGiftV2, dismissing on
 * success. picked is the shared state: taps set it, the grid redraws to highlight it, and send
 * reads it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The gift panel, built with Builder: whom the gift goes to (a user, a live seat's user or a
 * family group), how it is sent and which panel version. It lists the server's gifts; the picked
 * gift goes out in the typed count to the targets: the named user, else in a room every other
 * seated user, and for a family its group. Shown at the bottom of a FragmentActivity; any other
 * activity gets nothing.
 */
public class SendGiftV2Dialog extends BaseBottomDialog {
    private SendType sendType;
    private GiftVersion giftVersion;
    private boolean fromLive;
    private String targetUserId;
    private String userId;
    private String familyId;
    /**
     * The gift last tapped. It is null until the first tap, and send does nothing while it is
     * null.
     */
    private GiftListResponse picked;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_gift;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header names the first non-null of targetUserId, userId and familyId. With none, or
        // an empty one, it shows just the send-gift text; for example, userId "42" with no
        // targetUserId shows the send text followed by " 42".
        String target = targetUserId != null ? targetUserId : userId != null ? userId : familyId;
        ((TextView) view.findViewById(R.id.send_gift_target)).setText(TextUtils.isEmpty(target)
                ? getString(R.string.sendgift) : getString(R.string.sendgift) + " " + target);
        BaseQuickAdapter<GiftListResponse, BaseViewHolder> adapter = new BaseQuickAdapter<GiftListResponse, BaseViewHolder>(R.layout.item_send_gift) {
            @Override
            protected void convert(BaseViewHolder holder, GiftListResponse gift) {
                holder.setText(R.id.item_gift_name, gift.getGiftName())
                        .setText(R.id.item_gift_coins, getString(R.string.gift_coin, String.valueOf(gift.getCoins())));
                // This is an identity check: only the exact object held in picked is highlighted,
                // so a list reloaded with new but equal objects shows no highlight.
                holder.itemView.setBackgroundColor(gift == picked ? Color.parseColor("#FF7A4DFF") : Color.TRANSPARENT);
                ImageLoadUtils.loadImage(gift.getGiftImgUrl(), holder.getView(R.id.item_gift_pic));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            picked = adapter.getItem(position);
            // The whole grid is redrawn, so the old highlight clears as the new one appears.
            adapter.notifyDataSetChanged();
        });
        RecyclerView list = view.findViewById(R.id.send_gift_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
        SapiProvider.getSapi().giftList()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<List<GiftListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<GiftListResponse> gifts) {
                        adapter.setList(gifts);
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(getContext(), e.getMessage());
                    }
                });
        view.findViewById(R.id.send_gift_send).setOnClickListener(v -> send(v, view.findViewById(R.id.send_gift_count)));
    }

    private void send(View button, EditText countInput) {
        String count = countInput.getText().toString().trim();
        // Empty, signed or non-digit input such as "-3" or "2a" stops here. The isEmpty check is
        // needed because isDigitsOnly also returns true for an empty string.
        if (picked == null || !TextUtils.isDigitsOnly(count) || TextUtils.isEmpty(count)) {
            return;
        }
        int amount;
        // A digit string can still overflow int, for example "99999999999", which parseInt
        // rejects, and the send is dropped. "0" passes both checks and is sent as 0.
        try {
            amount = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return;
        }
        // Outside a live room no room is read, so targets finds no seated users and the room id is
        // sent as null.
        RoomInfoResponse room = fromLive ? RoomManager.getInstance().getRoomInfo2() : null;
        ApiRepository.getInstance().sendGiftV2(getContext(), false, picked, amount, targets(room),
                room != null ? room.getId() : null, familyId, button, new ChatRoomCallback<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Only success closes the panel; after an error it stays open.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    private List<String> targets(RoomInfoResponse room) {
        // An explicit target comes first, with targetUserId before userId, and either one gives a
        // one-element list.
        String target = targetUserId != null ? targetUserId : userId;
        if (target != null) {
            return Collections.singletonList(target);
        }
        // Without one, every seated user except the current user is collected from the room's mic
        // list, and empty seats are skipped. For example, seats held by A, the sender and B give
        // [A, B]; with no room or no mic list the result is empty.
        List<String> seated = new ArrayList<>();
        String selfId = UserSession.getInstance().getUserInfo().getId();
        for (MicVO mic : room != null && room.getMicList() != null ? room.getMicList() : Collections.<MicVO>emptyList()) {
            if (mic.getUser() != null && !TextUtils.equals(selfId, mic.getUser().getId())) {
                seated.add(mic.getUser().getId());
            }
        }
        return seated;
    }

    public static class Builder {
        /**
         * Each Builder writes straight into its one dialog instance, and show hands over that same
         * instance.
         */
        private final SendGiftV2Dialog dialog = new SendGiftV2Dialog();

        public Builder sendType(SendType sendType) {
            dialog.sendType = sendType;
            return this;
        }

        public Builder giftVersion(GiftVersion giftVersion) {
            dialog.giftVersion = giftVersion;
            return this;
        }

        /**
         * fromLive alone decides whether send reads RoomManager's room for the seated users and
         * the room id.
         */
        public Builder fromLive(boolean fromLive) {
            dialog.fromLive = fromLive;
            return this;
        }

        public Builder targetUserId(String targetUserId) {
            dialog.targetUserId = targetUserId;
            return this;
        }

        public Builder userId(String userId) {
            dialog.userId = userId;
            return this;
        }

        public Builder familyId(String familyId) {
            dialog.familyId = familyId;
            return this;
        }

        public void show(Activity activity) {
            if (activity instanceof FragmentActivity) {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "send_gift");
            }
        }
    }
}
