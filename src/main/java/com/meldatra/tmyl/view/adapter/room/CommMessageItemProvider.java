/*
 * Binds one room-chat text message into a row: a speech-bubble background, an avatar and a line of
 * coloured text tags. The message is parsed into an ImMsgExt that supplies every user detail, and
 * the raw message is stored as a view tag. If the user has a bubble image URL, Glide downloads it
 * in the background. The download callbacks check that tag before touching the row, so a recycled
 * view is never repainted for an old message. The nickname, area/age bracket and message body
 * become two TagTextModel entries, which the base class lays out next to the insignia.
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
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class CommMessageItemProvider extends BaseCustomItemProvider {

    @Override
    void convertContent(final BaseViewHolder helper, Message item, int position) {
        // The message object is stored under the avatar's id as a key. The Glide callbacks below
        // compare against it by identity to detect that this view was rebound to a different
        // message while the download was running.
        helper.itemView.setTag(R.id.item_crmsg_head, item);
        ImMsgExt ext = ImMsgExt.parse(item);
        TextMessage text = (TextMessage) item.getContent();

        // This return happens after the tag is set, so a row with no parsed extension keeps the
        // background, avatar and tags left from its previous binding.
        if (ext == null) {
            return;
        }

        // isNoble only picks which built-in bubble to use as a fallback. For example, level 59
        // with no noble gives the plain bubble, while level 60 gives the noble bubble even with no
        // noble.
        boolean isNoble;
        if ((ext.getInsignia().getNoble() != null && ext.getInsignia().getNoble().showNobleBubble()) ||
                (ext.getInsignia().getUserLevel() != null && ext.getInsignia().getUserLevel() >= 60 /*虚拟等级60以上使用贵族气泡*/)) {
            isNoble = true;
        } else {
            isNoble = false;
        }

        // With no custom bubble URL, the built-in bubble and a uniform 5 dp padding are applied
        // right away, and no download is started.
        if (TextUtils.isEmpty(ext.getInsignia().getLtkUrl())) {
            helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
            int padding = DisplayUtils.dp2px(getContext(), 5);
            helper.itemView.setPadding(padding, padding, padding, padding);
        } else {
            // The plain bubble is shown as a placeholder while the download runs, whatever isNoble
            // is. The final background is decided only inside the callbacks.
            helper.itemView.setBackgroundResource(R.drawable.bg_msg_roomchat);
            // asFile().preload() fetches the image into Glide's cache with no view target, so all
            // view changes happen in this listener. Each callback returns false, leaving Glide's
            // normal handling in place.
            GlideHelper.with(getContext()).asFile().load(ext.getInsignia().getLtkUrl()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // A late failure for a message this row no longer shows must not reset the
                    // current row's bubble.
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
                    // The file is decoded by hand so its nine-patch chunk can be read. A null
                    // bitmap, a missing or invalid chunk, or any exception all fall back to the
                    // same built-in bubble and 5 dp padding as the no-URL case.
                    try (FileInputStream fis = new FileInputStream(resource)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        if (bitmap != null) {
                            byte[] chunk = bitmap.getNinePatchChunk();
                            boolean isNinePatch = chunk != null && NinePatch.isNinePatchChunk(chunk);
                            if (isNinePatch) {
                                NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), bitmap, chunk,
                                        new Rect(), null);
                                helper.itemView.setBackground(drawable);
                                // These paddings are raw pixels, not dp-converted like the
                                // fallback's 5 dp, so the on-screen inset changes with screen
                                // density.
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
        // The avatar is loaded on every bind, separately from the asynchronous bubble result.
        NobleImageView head = (NobleImageView) helper.getView(R.id.item_crmsg_head);
        head.loadAvatar(ext.getInsignia().getTxkUrl(), ext.getInsignia().getNoble(), ext.getAvatar(), 1);

        String content = text.getContent();

        String nickname = ext.getNickname();
        String nicknameColor = getGenderColor(ext.getGender(), ext.getInsignia().isVip(), false);
        String area = ext.getArea();
        Integer age = ext.getAge();
        String bracket = buildAreaAgeText(ext.getId(), area, age);

        String textColor = getDefaultColor(ext.getGender(), ext.getInsignia().isVip(), false);

        List<TagTextModel> tagModels = new ArrayList<>();
        // The first tag joins nickname, bracket and a full-width colon in the gender colour. For
        // example, nickname "Amy" with bracket B gives "Amy" + B + "：". The message body follows
        // in the default colour.
        tagModels.add(new TagTextModel(nicknameColor, nickname + bracket + "："));
        tagModels.add(new TagTextModel(textColor, content));

        // Both tags go to the base class together with gender and insignia, which fill the flow
        // layout in this row.
        setInsigniaTags(helper, R.id.item_crmsg_flowlayout, ext.getGender(), ext.getInsignia(), tagModels);
    }

    @Override
    View getClickView(BaseViewHolder holder) {
        // The avatar view is handed to the base class as this row's clickable view.
        return holder.getView(R.id.item_crmsg_head);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_comm_msg;
    }

    @Override
    public int getItemViewType() {
        // Type 0 identifies this provider's rows to the adapter. The other providers here return 1
        // and 4.
        return 0;
    }
}
