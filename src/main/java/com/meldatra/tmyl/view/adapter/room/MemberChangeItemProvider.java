/*
 * Binds a room entry notice into a row: a speech-bubble background, an avatar and a line saying
 * who entered the room. The message is parsed into an ImMsgExt, and the raw message is stored as a
 * view tag. If the user has a bubble image URL, Glide downloads it in the background. The download
 * callbacks check that tag first, so a recycled row is not repainted for an older message. The
 * nickname with its area/age bracket and the entry text become two TagTextModel entries for the
 * base class to lay out with the insignia. When the entering user is the signed-in user, an extra
 * string is appended to the entry text.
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
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.glide.GlideHelper;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class MemberChangeItemProvider extends BaseCustomItemProvider {

    @Override
    void convertContent(final BaseViewHolder helper, Message item, int position) {
        // The message is stored under the avatar's id as a key. The download callbacks compare it
        // by identity to skip updates once this view shows another message.
        helper.itemView.setTag(R.id.item_crmsg_head, item);
        ImMsgExt ext = ImMsgExt.parse(item);

        UserInsignia insignia = ext.getInsignia();
        boolean isNoble;
        // The flag decides only which built-in bubble is used when no custom bubble is shown. It
        // is true when the noble flag asks for its bubble or the level is at least 60.
        if ((insignia.getNoble() != null && insignia.getNoble().showNobleBubble()) ||
                (insignia.getUserLevel() != null && insignia.getUserLevel() >= 60 /*虚拟等级60以上使用贵族气泡*/)) {
            isNoble = true;
        } else {
            isNoble = false;
        }

        // With no custom bubble URL, the built-in bubble with a uniform 5 dp padding is final, and
        // no download runs.
        if (TextUtils.isEmpty(ext.getInsignia().getLtkUrl())) {
            helper.itemView.setBackgroundResource(isNoble ? R.drawable.bg_msg_roomchat_noble : R.drawable.bg_msg_roomchat);
            int padding = DisplayUtils.dp2px(getContext(), 5);
            helper.itemView.setPadding(padding, padding, padding, padding);
        } else {
            // The plain bubble stands in while the download runs, even for noble users. The
            // callbacks below set the final look.
            helper.itemView.setBackgroundResource(R.drawable.bg_msg_roomchat);
            // preload() only fetches the file, so every view change comes from this listener.
            // Returning false from both callbacks lets Glide continue as usual.
            GlideHelper.with(getContext()).asFile().load(ext.getInsignia().getLtkUrl()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // This skips the fallback when the row has been rebound to another message
                    // before the load failed.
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
                    // A nine-patch is used only when the decoded bitmap carries a valid chunk. Any
                    // other outcome, including a thrown exception, resets the row to the built-in
                    // bubble with 5 dp padding.
                    try (FileInputStream fis = new FileInputStream(resource)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        if (bitmap != null) {
                            byte[] chunk = bitmap.getNinePatchChunk();
                            boolean isNinePatch = chunk != null && NinePatch.isNinePatchChunk(chunk);
                            if (isNinePatch) {
                                NinePatchDrawable drawable = new NinePatchDrawable(getContext().getResources(), bitmap, chunk,
                                        new Rect(), null);
                                helper.itemView.setBackground(drawable);
                                // These paddings are raw pixels, not converted like the 5 dp
                                // fallback, so the inset differs between screen densities.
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
        // The avatar loads on every bind, independent of how the bubble download ends.
        head.loadAvatar(insignia.getTxkUrl(), insignia.getNoble(), ext.getAvatar(), 1);

        boolean isVip = insignia.isVip();
        Gender gender = ext.getGender();

        String nickname = ext.getNickname();
        String nicknameColor = getGenderColor(gender, isVip, false);
        String area = ext.getArea();
        Integer age = ext.getAge();
        String bracket = buildAreaAgeText(ext.getId(), area, age);
        // The entry text comes from resources. The second string is appended only when the
        // message's sender id matches the session user's id, through TextUtils.equals.
        String sayHello = getContext().getString(R.string.enter_room);
        if (TextUtils.equals(ext.getId(), UserSession.getInstance().getUserInfo().getId())) {
            sayHello += getContext().getString(R.string.myself);
        }

        List<TagTextModel> tagModels = new ArrayList<>();
        // Unlike a chat line, the nickname has no trailing colon. With nickname "Amy" and bracket
        // B, the first tag is "Amy" + B.
        tagModels.add(new TagTextModel(nicknameColor, nickname + bracket));
        // The entry text always uses this fixed colour rather than a gender-based one.
        tagModels.add(new TagTextModel("#92D1E0", sayHello));

        setInsigniaTags(helper, R.id.item_crmsg_flowlayout, gender, insignia, tagModels);
    }

    @Override
    View getClickView(BaseViewHolder holder) {
        // The avatar is passed to the base class as this row's clickable view.
        return holder.getView(R.id.item_crmsg_head);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cr_chatlist_mem_change;
    }

    @Override
    public int getItemViewType() {
        // The adapter uses type 1 to pick this provider. The other providers here use 0 and 4.
        return 1;
    }
}
