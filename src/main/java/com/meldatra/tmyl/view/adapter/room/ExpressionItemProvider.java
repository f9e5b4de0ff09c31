/*
 * Renders a chat-room expression message as a row with a bubble background, the sender's avatar, a
 * name line with badges, and an SVGA animation. The row is tagged with its message. An
 * asynchronous bubble download checks that tag when it finishes, so it only changes the row if the
 * row still shows the same message. A custom bubble URL triggers a file download, and the file's
 * nine-patch chunk becomes the background. Any failure falls back to the built-in bubble.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.glide.GlideHelper;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.dating.CustomSVGAImageView;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class ExpressionItemProvider extends BaseCustomItemProvider {

    @Override
    public int getItemViewType() {
        // The adapter uses this view type key to route expression messages here. It must differ
        // from other providers' keys; the gift provider uses 3.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_comm_expression;
    }

    @Override
    void convertContent(BaseViewHolder helper, Message message, int position) {
        // Sets the identity marker read by the stale-row checks in the Glide listener below. It is
        // set before the early return.
        helper.itemView.setTag(R.id.item_crmsg_head, message);
        ImMsgExt imMsgExt = ImMsgExt.parse(message);
        ExpressionMessage content = (ExpressionMessage) message.getContent();
        // Binds nothing further when the extension cannot be parsed.
        if (imMsgExt == null) return;

        // The noble bubble is used when the noble allows it or the user level is at least 60. For
        // example, level 59 with no noble gets the plain bubble, and level 60 gets the noble one.
        boolean isNobleBg = (imMsgExt.getInsignia().getNoble() != null && imMsgExt.getInsignia().getNoble().showNobleBubble())
                || (imMsgExt.getInsignia().getUserLevel() != null && imMsgExt.getInsignia().getUserLevel() >= 60);
        int backgoupRes = isNobleBg ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat;
        // With no custom bubble URL, the built-in bubble gets 5dp padding on every side.
        if (TextUtils.isEmpty(imMsgExt.getInsignia().getLtkUrl())) {
            helper.itemView.setBackgroundResource(backgoupRes);
            int px = DisplayUtils.dp2px(getContext(), 5);
            helper.itemView.setPadding(px, px, px, px);
        } else {
            // The plain bubble is set before the download starts, so the row doesn't keep a
            // previous message's background while it waits.
            helper.itemView.setBackgroundResource(R.drawable.bg_msg_roomchat);
            // Bubble image is a nine-patch file; fall back to the default bubble when it can't be used
            GlideHelper.with(getContext())
                    .asFile()
                    .load(imMsgExt.getInsignia().getLtkUrl())
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // The holder may have been rebound to another message by the time the
                            // download ends. In that case the callback leaves the view alone.
                            if (helper.itemView.getTag(R.id.item_crmsg_head) != message) {
                                return false;
                            }
                            // This fallback mirrors the no-URL branch, including the noble choice.
                            // Returning false lets Glide continue its normal failure handling.
                            helper.itemView.setBackgroundResource(isNobleBg ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                            int px = DisplayUtils.dp2px(getContext(), 5);
                            helper.itemView.setPadding(px, px, px, px);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            if (helper.itemView.getTag(R.id.item_crmsg_head) != message) {
                                return false;
                            }
                            // Only a decoded bitmap with a valid nine-patch chunk becomes a
                            // stretchable bubble. A null decode, a missing or invalid chunk, or an
                            // exception while opening or reading the file all fall back to the
                            // built-in bubble with 5dp padding.
                            try (FileInputStream fis = new FileInputStream(resource)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                                if (bitmap != null) {
                                    byte[] chunk = bitmap.getNinePatchChunk();
                                    if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                                        NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), bitmap, chunk, new Rect(), null);
                                        helper.itemView.setBackground(drawable);
                                        // This padding is in raw pixels, unlike the dp-converted
                                        // padding of the fallbacks.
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
        // The avatar view is also the view returned by getClickView, so tapping it opens the user
        // card.
        NobleImageView imageView = helper.getView(R.id.item_crmsg_head);
        imageView.loadAvatar(imMsgExt.getInsignia().getTxkUrl(), imMsgExt.getInsignia().getNoble(), imMsgExt.getAvatar(), 1);

        // isNoble is passed as false, so the name color depends only on VIP status and gender.
        String nameColor = getGenderColor(imMsgExt.getGender(), imMsgExt.getInsignia().isVip(), false);
        String areaAgeText = buildAreaAgeText(imMsgExt.getId(), imMsgExt.getArea(), imMsgExt.getAge());
        List<TagTextModel> textModels = new ArrayList<>();
        // Builds a single text segment: the nickname, the optional area/age suffix, then a
        // full-width colon.
        textModels.add(new TagTextModel(nameColor, imMsgExt.getNickname() + areaAgeText + "："));
        setInsigniaTags(helper, R.id.item_crmsg_flowlayout, imMsgExt.getGender(), imMsgExt.getInsignia(), textModels);


        // The animation is loaded only when the payload carries a non-empty source.
        if (content.getExpressionMsg() != null && !TextUtils.isEmpty(content.getExpressionMsg().getExpressMove())) {
            CustomSVGAImageView svgImageView = helper.getView(R.id.svga_expression);
            svgImageView.load(content.getExpressionMsg().getExpressMove());
        }


    }

    @Override
    View getClickView(BaseViewHolder helper) {
        // Returns the tap target for the user card wired in bindMessage.
        return helper.getView(R.id.item_crmsg_head);
    }
}
