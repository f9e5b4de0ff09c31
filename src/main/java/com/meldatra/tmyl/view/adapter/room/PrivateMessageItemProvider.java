/*
 * Binds a room private message into a row: a speech-bubble background, an avatar and a nickname
 * followed by the message body. The content is cast to RoomPrivateMessage for its text, and
 * ImMsgExt supplies the user details. The raw message is stored as a view tag. If the user has a
 * bubble image URL, Glide downloads it in the background. The download callbacks check the tag, so
 * a recycled row keeps the bubble of the message it now shows. The two text parts become
 * TagTextModel entries that the base class lays out with the insignia.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.glide.GlideHelper;
import com.meldatra.tmyl.message.content.RoomPrivateMessage;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class PrivateMessageItemProvider extends BaseCustomItemProvider {

    @Override
    void convertContent(final BaseViewHolder helper, Message item, int position) {
        // The message is stored under the avatar's id as a key so the asynchronous callbacks can
        // compare it by identity and ignore results for a row that was rebound.
        helper.itemView.setTag(R.id.item_crmsg_head, item);
        RoomPrivateMessage message = (RoomPrivateMessage) item.getContent();
        ImMsgExt ext = ImMsgExt.parse(item);

        boolean isNoble;
        // For example, a user with no noble and level 61 gets the noble fallback bubble. A
        // non-null noble flag whose showNobleBubble is false, at level 10, gets the plain one.
        if ((ext.getInsignia().getNoble() != null && ext.getInsignia().getNoble().showNobleBubble()) ||
                (ext.getInsignia().getUserLevel() != null && ext.getInsignia().getUserLevel() >= 60 /*虚拟等级60以上使用贵族气泡*/)) {
            isNoble = true;
        } else {
            isNoble = false;
        }

        // With no custom bubble URL, the built-in bubble and uniform 5 dp padding are applied now
        // and kept.
        if (TextUtils.isEmpty(ext.getInsignia().getLtkUrl())) {
            helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
            int padding = DisplayUtils.dp2px(getContext(), 5);
            helper.itemView.setPadding(padding, padding, padding, padding);
        } else {
            // The plain bubble is used as a placeholder during the download whatever isNoble is,
            // and the listener replaces it later.
            helper.itemView.setBackgroundResource(R.drawable.bg_msg_roomchat);
            // Glide fetches only the file, with no view target, so this listener applies every
            // result. Returning false lets Glide finish its own handling.
            GlideHelper.with(getContext()).asFile().load(ext.getInsignia().getLtkUrl()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // A failure for a message this row no longer shows must leave the current row
                    // untouched.
                    if (helper.itemView.getTag(R.id.item_crmsg_head) != item) {
                        return false;
                    }
                    helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                    int padding = DisplayUtils.dp2px(getContext(), 5);
                    helper.itemView.setPadding(padding, padding, padding, padding);
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    if (helper.itemView.getTag(R.id.item_crmsg_head) != item) {
                        return false;
                    }
                    // The bitmap is decoded from the downloaded file to read its nine-patch chunk.
                    // A null bitmap, a missing or invalid chunk, or an exception all reset to the
                    // built-in bubble with 5 dp padding.
                    try (FileInputStream fis = new FileInputStream(resource)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        if (bitmap != null) {
                            byte[] chunk = bitmap.getNinePatchChunk();
                            boolean isNinePatch = chunk != null && NinePatch.isNinePatchChunk(chunk);
                            if (isNinePatch) {
                                NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), bitmap, chunk,
                                        new Rect(), null);
                                helper.itemView.setBackground(drawable);
                                // These paddings are raw pixels, unlike the dp-converted fallback,
                                // so their on-screen size depends on density.
                                helper.itemView.setPadding(54,68,81,58);
                            } else {
                                helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                                int padding = DisplayUtils.dp2px(getContext(), 5);
                                helper.itemView.setPadding(padding, padding, padding, padding);
                            }
                        } else {
                            helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                            int padding = DisplayUtils.dp2px(getContext(), 5);
                            helper.itemView.setPadding(padding, padding, padding, padding);
                        }
                    } catch (Exception e) {
                        helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
                        int padding = DisplayUtils.dp2px(getContext(), 5);
                        helper.itemView.setPadding(padding, padding, padding, padding);
                        return false;
                    }
                    return false;
                }
            }).preload();
        }
        NobleImageView head = (NobleImageView) helper.getView(R.id.item_crmsg_head);
        // The avatar is loaded on every bind, regardless of the bubble download.
        head.loadAvatar(ext.getInsignia().getTxkUrl(), ext.getInsignia().getNoble(), ext.getAvatar(), 1);

        String libelColor = getGenderColor(ext.getGender(), ext.getInsignia().isVip(), false);
        String textColor = getDefaultColor(ext.getGender(), ext.getInsignia().isVip(), false);

        List<TagTextModel> tagModels = new ArrayList<>();
        // The nickname is shown alone, with no area/age bracket or colon. The body follows as a
        // separate tag in the default colour.
        tagModels.add(new TagTextModel(libelColor, ext.getNickname()));
        tagModels.add(new TagTextModel(textColor, message.getContent()));

        setInsigniaTags(helper, R.id.item_crmsg_flowlayout, ext.getGender(), ext.getInsignia(), tagModels);
    }

    @Override
    View getClickView(BaseViewHolder holder) {
        // The avatar view is given to the base class as this row's click target.
        return holder.getView(R.id.item_crmsg_head);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_private;
    }

    @Override
    public int getItemViewType() {
        // Type 4 routes private-message rows to this provider. The other providers here use 0 and
        // 1.
        return 4;
    }
}
