/*
 * Renders a chat-room gift message as one line: sender name, a connector, receiver name, badges,
 * then the gift image and its count. Two asynchronous loads run independently, one for the custom
 * bubble file and one for the gift bitmap. Each callback compares a tag on its view with the bound
 * message and drops results that arrive after the row was recycled. The bubble choice matches the
 * expression row: the built-in or noble bubble, or a downloaded nine-patch when one decodes.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.glide.GlideHelper;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.utils.SpanUtils;
import com.meldatra.tmyl.view.widget.chat.TagTextView;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class GiftItemProvider extends BaseCustomItemProvider {

    @Override
    public int getItemViewType() {
        // View type key for gift messages, distinct from the expression provider's 6.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_comm_gift;
    }

    @Override
    void convertContent(BaseViewHolder helper, Message message, int position) {
        // Sets the marker read by the bubble listener's stale checks.
        helper.itemView.setTag(R.id.item_crmsg_head, message);
        RoomGiftMessage giftMessage = (RoomGiftMessage) message.getContent();
        ImMsgExt imMsgExt = ImMsgExt.parse(message);
        // The insignia is read once and reused for the bubble choice, avatar, name color and
        // badges.
        UserInsignia userInsignia = imMsgExt.getInsignia();

        // Uses the same rule as the expression row: showNobleBubble on the noble, or a user level
        // of 60 and above, picks the noble bubble.
        boolean isNobleBg = (userInsignia.getNoble() != null && userInsignia.getNoble().showNobleBubble())
                || (userInsignia.getUserLevel() != null && userInsignia.getUserLevel() >= 60);
        int backgoupRes = R.drawable.bg_msg_roomchat;
        if (TextUtils.isEmpty(imMsgExt.getInsignia().getLtkUrl())) {
            // Without a custom bubble URL, the noble or plain bubble gets 5dp padding on all
            // sides.
            helper.itemView.setBackgroundResource(isNobleBg ? R.drawable.bg_msg_roomchat_noble : backgoupRes);
            int px = DisplayUtils.dp2px(getContext(), 5);
            helper.itemView.setPadding(px, px, px, px);
        } else {
            // The plain bubble shows until the download settles.
            helper.itemView.setBackgroundResource(R.drawable.bg_msg_roomchat);
            // Bubble image is a nine-patch file; fall back to the default bubble when it can't be used
            GlideHelper.with(getContext())
                    .asFile()
                    .load(imMsgExt.getInsignia().getLtkUrl())
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // Skips the update when the row now holds another message.
                            if (helper.itemView.getTag(R.id.item_crmsg_head) != message) {
                                return false;
                            }
                            // A failed download falls back to the built-in bubble, still honoring
                            // the noble choice.
                            helper.itemView.setBackgroundResource(isNobleBg ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                            int px = DisplayUtils.dp2px(getContext(), 5);
                            helper.itemView.setPadding(px, px, px, px);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // Same stale-row check as in onLoadFailed.
                            if (helper.itemView.getTag(R.id.item_crmsg_head) != message) {
                                return false;
                            }
                            // Only a decoded bitmap with a valid nine-patch chunk becomes the
                            // background. A null decode, a missing or invalid chunk, or an
                            // exception while opening or reading the file all fall back to the
                            // built-in bubble.
                            try (FileInputStream fis = new FileInputStream(resource)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                                if (bitmap != null) {
                                    byte[] chunk = bitmap.getNinePatchChunk();
                                    if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                        NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), bitmap, chunk, new Rect(), null);
                                        helper.itemView.setBackground(drawable);
                                        // This padding is in raw pixels, not dp-converted.
                                        helper.itemView.setPadding(54, 68, 81, 58);
                                    } else {
                                        helper.itemView.setBackgroundResource(isNobleBg ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                                        int px = DisplayUtils.dp2px(getContext(), 5);
                                        helper.itemView.setPadding(px, px, px, px);
                                    }
                                } else {
                                    helper.itemView.setBackgroundResource(isNobleBg ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                                    int px = DisplayUtils.dp2px(getContext(), 5);
                                    helper.itemView.setPadding(px, px, px, px);
                                }
                            } catch (Exception e) {
                                helper.itemView.setBackgroundResource(isNobleBg ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                                int px = DisplayUtils.dp2px(getContext(), 5);
                                helper.itemView.setPadding(px, px, px, px);
                            }

                            // Returning false lets Glide finish the preload normally.
                            return false;
                        }
                    }).preload();
        }

        NobleImageView imageView = helper.getView(R.id.item_crmsg_head);
        imageView.loadAvatar(userInsignia.getTxkUrl(), userInsignia.getNoble(), imMsgExt.getAvatar(), 1);
        // Both sender and receiver colors ignore noble status, because isNoble is passed as false.
        String nameColor = getGenderColor(imMsgExt.getGender(), userInsignia.isVip(), false);
        // The receiver's color comes from fields carried in the gift payload, not from the
        // sender's insignia.
        String receiverGerderColor = getGenderColor(giftMessage.getReceiverGender(), giftMessage.isReceiverVip(), false);
        String areaAgeText = buildAreaAgeText(imMsgExt.getId(), imMsgExt.getArea(), imMsgExt.getAge());
        // The area/age rule is checked against the receiver's id. The suffix therefore appears
        // when the receiver is the current user, or when the local user is the owner.
        String fromAreaAgeTxt = buildAreaAgeText(giftMessage.getReceiverId(), giftMessage.getReceiverArea(), giftMessage.getReceiverAge());
        List<TagTextModel> textModels = new ArrayList<>();
        textModels.add(new TagTextModel(nameColor, imMsgExt.getNickname() + areaAgeText));
        // Adds a fixed-color connector segment between the two names, taken from the giveto string
        // resource.
        textModels.add(new TagTextModel("#FDEFB0", getContext().getString(R.string.giveto)));
        textModels.add(new TagTextModel(receiverGerderColor, giftMessage.getReceiverName() + fromAreaAgeTxt));
        final TagTextView tagView = (TagTextView) helper.getView(R.id.item_crmsg_flowlayout);

        // Names and badges are set right away; the gift image and "×count" are added once the
        // image arrives, if the row still shows this message.
        setInsigniaTags(helper, R.id.item_crmsg_flowlayout, imMsgExt.getGender(), userInsignia, textModels);
        // This separate tag key on the tag view guards the gift-image callback below. It is
        // independent of the row tag.
        tagView.setTag(R.id.item_crmsg_flowlayout, message);
        // The callback may run after this method returns. It uses the views, insignia and text
        // segments captured from this bind.
        ImageLoadUtils.loadBitmapTarget(giftMessage.getGiftImgUrl(), new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A recycled view that is now bound to another message ignores this bitmap.
                if (tagView.getTag(R.id.item_crmsg_flowlayout) != message) {
                    return;
                }
                float width = resource.getWidth();
                float height = resource.getHeight();
                // 取得想要缩放的matrix
                Matrix matrix = new Matrix();
                // Scales the image to a 30dp square, each axis separately, so the aspect ratio is
                // not kept. For example, if 30dp is 90px, a 120x60 image is scaled by 0.75 and 1.5
                // to become 90x90.
                matrix.postScale(DisplayUtils.dp2px(getContext(), 30) / width, DisplayUtils.dp2px(getContext(), 30) / height);
                // 得到新的图片
                Bitmap newbm = Bitmap.createBitmap(resource, 0, 0, (int) width, (int) height, matrix, true);
                // Calls setInsigniaTags again so the text and badges are set right before the
                // image and count are appended.
                setInsigniaTags(helper, R.id.item_crmsg_flowlayout, imMsgExt.getGender(), userInsignia, textModels);
                // Appends the scaled image and then "×" with the gift count after the tag view's
                // current text.
                SpanUtils.with(tagView)
                        .append(tagView.getText())
                        .appendImage(newbm, 1)
                        .append("×" + giftMessage.getGiftCount())
                        .create();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    View getClickView(BaseViewHolder helper) {
        // The avatar is the tap target for the user card set up in bindMessage.
        return helper.getView(R.id.item_crmsg_head);
    }
}
