/*
 * Binds chat-room message rows in a list adapter. convert casts each item to an IM Message and
 * passes it to bindMessage. bindMessage wires a tap on the view chosen by the subclass to open a
 * user card dialog, then hands drawing to the subclass's convertContent. Subclasses supply the two
 * abstract hooks and reuse the helpers here to pick a name color, build an optional area/age
 * suffix, and fill a TagTextView with text segments plus badge tags.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.TagTextModel;
import com.meldatra.tmyl.bean.other.TagViewModel;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.role.OwnerRole;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.view.widget.chat.TagTextView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCustomItemProvider extends BaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        // Items routed to these providers must be Message instances, or this cast throws a
        // ClassCastException.
        Message message = (Message) data;
        bindMessage(helper, message);
    }

    /**
     * The listener is replaced on every bind, so a recycled row opens the card for the message it
     * currently shows.
     */
    public void bindMessage(final BaseViewHolder helper, final Message message) {
        View clickView = getClickView(helper);
        // A subclass that returns null gets no tap handling, but its content is still bound.
        if (clickView != null) {
            //头像点击
            clickView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Sender data is parsed from the message when the tap happens, not when the
                    // row is bound.
                    ImMsgExt extModel = ImMsgExt.parse(message);
                    Activity currentActivity = ActivityStack.getInstance().currentActivity();
                    // The dialog needs a FragmentManager, so nothing is shown when the top
                    // activity on the stack is not a FragmentActivity.
                    if (currentActivity instanceof FragmentActivity) {
                        DialogHolder.getDialog()
                                .userCardDialog()
                                .roomId(message.getTargetId())
                                .userId(extModel.getId())
                                .show(((FragmentActivity) currentActivity).getSupportFragmentManager());
                    }
                }
            });
        }

        // This runs after the listener is set and gets the holder's current layout position.
        convertContent(helper, message, helper.getLayoutPosition());
    }

    abstract void convertContent(BaseViewHolder helper, Message message, int position);

    abstract View getClickView(BaseViewHolder helper);

    /**
     * Noble status wins over VIP, and VIP wins over gender. A null gender, or any gender other
     * than MALE or FEMALE, keeps the starting literal, which is the same one MALE gets. For
     * example, FEMALE with isVip true and isNoble false returns the VIP literal.
     */
    protected String getGenderColor(Gender gender, boolean isVip, boolean isNoble) {
        String genderColor = "#95BEFC";
        if (gender == Gender.MALE) {
            genderColor = "#95BEFC";
        } else if (gender == Gender.FEMALE) {
            genderColor = "#FBB7CC";
        }

        if (isNoble) {
            genderColor = "#7A4DFF";
        } else if (isVip) {
            genderColor = "#E3366B";
        }
        return genderColor;
    }

    /**
     * Returns one fixed literal whatever the arguments are.
     */
    protected String getDefaultColor(Gender gender, boolean isVip, boolean isNoble) {
        String genderColor = "#FFFFFF";
        return genderColor;
    }

    /**
     * Returns an empty string unless the message belongs to the current user or the local user's
     * room role is OwnerRole.
     */
    protected String buildAreaAgeText(String userId, String area, Integer age) {
        String areaAge = "";
        if (TextUtils.equals(userId, UserSession.getInstance().getUserInfo().getId()) ||
                RoomManager.getInstance().getRoleState() instanceof OwnerRole) {
            // When both values are present, the combined format is used. An area with a null age
            // picks room_area. An empty area with a null age leaves the result empty.
            if (!TextUtils.isEmpty(area) && age != null) {
                areaAge = getContext().getString(R.string.room_area_age, area, age);
            } else if (!TextUtils.isEmpty(area) && age == null) {
                areaAge = getContext().getString(R.string.room_area, area);
            } else if (TextUtils.isEmpty(area) && age != null) {
                areaAge = getContext().getString(R.string.room_age, age);
            }
        }
        return areaAge;
    }

    /**
     * Does nothing if the view at tagId is not a TagTextView. Badges are collected in a fixed
     * order: rookie, lovers, VIP, manager, room admin, guard, noble, then level.
     */
    protected void setInsigniaTags(BaseViewHolder helper, int tagId, Gender gender, UserInsignia userInsignia, List<TagTextModel> textModels) {
        if (helper.getView(tagId) instanceof TagTextView) {
            TagTextView flowLayout = (TagTextView) helper.getView(tagId);
            List<TagViewModel> insigniaModel = new ArrayList<>();
            // A null insignia still sets the text segments, just with an empty badge list.
            if (userInsignia != null) {

                if (userInsignia.isRookie()) {
                    insigniaModel.add(TagViewModel.generateRookieModel(getContext()));
                }
                // The lovers badge needs both a type and a non-empty name.
                if (userInsignia.getLoverType() != null && !TextUtils.isEmpty(userInsignia.getLoverName())) {
                    insigniaModel.add(TagViewModel.generateLoversModel(userInsignia.getLoverType(), userInsignia.getLoverName()));
                }
                if (userInsignia.isVip()) {
                    insigniaModel.add(TagViewModel.generateVipModel());
                }

                if (userInsignia.isManager()) {
                    insigniaModel.add(TagViewModel.generateManagerModel(getContext()));
                }
                if (userInsignia.isRoomAdmin()) {
                    insigniaModel.add(TagViewModel.generateAdminModel(getContext()));
                }

                if (!TextUtils.isEmpty(userInsignia.getGuardName())) {
                    insigniaModel.add(TagViewModel.generateGuardModel(userInsignia.getGuardName()));
                }
                if (userInsignia.getNoble() != null) {
                    insigniaModel.add(TagViewModel.generateNobleModel(userInsignia.getNoble()));
                }

                if (userInsignia.getUserLevel() != null) {
                    insigniaModel.add(TagViewModel.generateLevelModel(userInsignia.getUserLevel()));
                }
            }
            flowLayout.setTags(textModels, insigniaModel);
        }
    }
}
