/*
 * Shows a bottom dialog that hosts one of two child fragments in fl_container, a weekly ranking
 * list or an online-user list, and lets the user swap between them through a drop-down popup.
 * onViewCreated always starts on the weekly list and enables the switcher only in CHAT_7P rooms.
 * The popup is built on the first tap of btn_change_rank and then reused. The tapped row's
 * position goes straight to switchFragment as the fragment type. setRankParams has to be called
 * before the view is created, because the weekly fragment receives rankType, targetUid and
 * successListener when it is built.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.adapter.ChangeRankUserAdapter;
import com.meldatra.tmyl.view.fragment.dating.ListEveryWeekFragment;
import com.meldatra.tmyl.view.fragment.dating.ListOnlineUserFragment;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.others.BTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每周名单
 * 在线用户
 */
public class ListEveryWeekDialog extends BaseBottomDialog {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;


    @BindView(R.id.dialog_singleteam_ll)
    LinearLayout dialogSingleteamLl;
    @BindView(R.id.dialog_singleteam_close)
    ImageView dialogSingleteamClose;
    @BindView(R.id.btn_change_rank)
    LinearLayout btnChangeRank;
    @BindView(R.id.tv_change_rank)
    BTextView tvChangeRank;
    @BindView(R.id.btn_arrow)
    ImageView btnArrow;

    /**
     * Fragment now shown in fl_container; switchFragment marks it inactive before building the
     * next one.
     */
    private BaseFragment currentFragment;

    /**
     * Created on the first btn_change_rank click and kept afterwards, so its width stays at the
     * button width measured then.
     */
    private PopupWindow changeRankPopup;
    private RecyclerView rankRecyclerView;
    /**
     * Shared by every showing of the popup; its row positions double as the fragment types of
     * switchFragment.
     */
    private ChangeRankUserAdapter rankAdapter = new ChangeRankUserAdapter();

    /**
     * These three values are read only when switchFragment builds a weekly-list fragment, so later
     * changes apply at the next switch to type 0.
     */
    private int rankType=0;
    private String targetUid;
    private SuccessListener successListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_every_week;
    }

    @Override
    protected int getDialogWidth() {
        // Screen width less the dp2px value for 150, leaving a margin beside the dialog while the
        // height fills the parent.
        return DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dp2px(getActivity(), 150);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside CHAT_7P rooms the button is disabled, so its taps do not reach onViewClicked,
        // and the arrow is hidden, which keeps the dialog on the weekly list.
        if (RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.CHAT_7P) {
            btnArrow.setVisibility(View.VISIBLE);
            btnChangeRank.setEnabled(true);
        } else {
            btnArrow.setVisibility(View.GONE);
            btnChangeRank.setEnabled(false);
        }
        // Type 0 is the weekly list, which is why the popup's label list puts that entry first.
        switchFragment(0);
    }

    private void switchFragment(int type) {
        // The container is emptied and the previous fragment set inactive before the new fragment
        // is added under the same container id.
        if (flContainer != null) {
            flContainer.removeAllViews();
        }
        if (currentFragment != null) {
            currentFragment.setActive(false);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only types 0 and 1 build a fragment. Type 0 gets the stored rank parameters and
        // listener, and type 1 takes none.
        switch (type) {
            case 0:
                currentFragment = new ListEveryWeekFragment();
                ((ListEveryWeekFragment) currentFragment).setParams(rankType,targetUid,successListener);
                break;
            case 1:
                currentFragment = new ListOnlineUserFragment();
                break;

        }
        transaction.add(R.id.fl_container, currentFragment);
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void createChangeRankPopup() {
        changeRankPopup = new PopupWindow(getActivity());
        changeRankPopup.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_change_rank_user, null));
        // The button has been laid out by the time it can be clicked, so its width is non-zero
        // here and the popup matches it.
        changeRankPopup.setWidth(btnChangeRank.getWidth());
        changeRankPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside dismiss the
        // popup, which fires the dismiss listener and resets the arrow.
        changeRankPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        changeRankPopup.setFocusable(true);
        changeRankPopup.setTouchable(true);
        changeRankPopup.setOutsideTouchable(true);
        changeRankPopup.setOnDismissListener(() -> onPopupDismissed());

        rankRecyclerView = changeRankPopup.getContentView().findViewById(R.id.rcv_data);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankRecyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener((adapter, view, position) -> onRankItemClick(adapter, view, position));

        // Order matters: index 0 must stay the weekly label and index 1 the online label, to match
        // the cases in switchFragment.
        List<String> list = new ArrayList<>();
        list.add("主持人魅力榜");
        list.add("在线观众");
        rankAdapter.setList(list);
    }

    private void onPopupDismissed() {
        setArrowExpanded(false);
    }

    /**
     * For example, tapping the second row gives position 1. That shows the online-user fragment,
     * copies the row's label into tvChangeRank and closes the popup.
     */
    private void onRankItemClick(BaseQuickAdapter adapter, View view, int position) {
        switchFragment(position);
        tvChangeRank.setText(rankAdapter.getItem(position));
        changeRankPopup.dismiss();
    }

    private void setArrowExpanded(boolean expanded) {
        // 180 degrees flips the arrow while the popup is open, and 0 restores it.
        float rotation = expanded ? 180 : 0;
        btnArrow.setRotation(rotation);
    }

    @OnClick({R.id.dialog_singleteam_close, R.id.btn_change_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_singleteam_close:
                dismiss();
                break;
            case R.id.btn_change_rank:
                if (changeRankPopup == null) {
                    createChangeRankPopup();
                }
                // The negative y offset of dp2px(10) lifts the popup so it overlaps the button's
                // bottom edge; the arrow flips at the same moment.
                changeRankPopup.showAsDropDown(btnChangeRank, 0, -DisplayUtils.dp2px(getContext(), 10));
                setArrowExpanded(true);
                break;
        }
    }

    /**
     * Call this before the dialog's view is created, because onViewCreated builds the weekly
     * fragment right away.
     */
    public void setRankParams(int rankType, String targetUid, SuccessListener successListener) {
        this.rankType=rankType;
        this.targetUid=targetUid;
        this.successListener=successListener;
    }


    /**
     * Handed unchanged to ListEveryWeekFragment through setParams; this dialog never calls it
     * itself.
     */
    public interface SuccessListener {
        void Success(int uid,int type);
    }
}
