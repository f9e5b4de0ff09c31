/*
 * Wires the views of the mine screen into a NewMineFragment. The constructor looks up each
 * required view by id in the given root and stores it in the fragment's field. For nine clickable
 * views it also attaches a debouncing listener that forwards every click to the fragment's single
 * onViewClicked(View) handler. Those nine views are kept in this object's own fields so that
 * unbind() can detach their listeners later. After unbind() the fragment's view fields are null,
 * and a second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.BTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import top.androidman.SuperButton;

/**
 * Holds the bound fragment until unbind() clears it, so a null target marks bindings that were
 * already released.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
    private NewMineFragment target;
    /**
     * Each of these fields keeps a clicked view only so unbind() can remove its listener. Six of
     * them mirror a fragment field; the last three (edit info, amount, wallet) exist only here.
     */
    private View mineHeadView;
    private View mineRealavatarView;
    private View mineUseridCopyView;
    private View mineEditInfoAwardView;
    private View mineInvitefriendView;
    private View mineSvipView;
    private View mineEditInfoView;
    private View mineAmountView;
    private View mineWalletView;

    /**
     * source is the root searched by id. Every lookup is required, so a missing id throws with the
     * quoted description, and the layout must contain all of them.
     */
    public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
        this.target = target;

        View view;
        target.mineInfoAudit = Utils.findRequiredViewAsType(source, R.id.mine_info_audit, "field 'mineInfoAudit'", TextView.class);
        // For clickable views the lookup and the cast are separate steps, so the same View both
        // fills the fragment field and receives the listener.
        view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onViewClicked'");
        target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
        mineHeadView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onViewClicked once. All nine listeners share that
        // handler, so it must tell the views apart by clickView's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_realavatar, "field 'mineRealavatar' and method 'onViewClicked'");
        target.mineRealavatar = Utils.castView(view, R.id.mine_realavatar, "field 'mineRealavatar'", TextView.class);
        mineRealavatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // Display-only views get a fragment field and no listener. The typed lookup throws if the
        // view in the layout is not of the stated class; for example, mine_nickname must be a
        // BTextView.
        target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", BTextView.class);
        target.mineAvatarVer = Utils.findRequiredViewAsType(source, R.id.mine_avatar_ver, "field 'mineAvatarVer'", TextView.class);
        target.mineFaceVer = Utils.findRequiredViewAsType(source, R.id.mine_face_ver, "field 'mineFaceVer'", TextView.class);
        target.mineSvipLable = Utils.findRequiredViewAsType(source, R.id.mine_svip_lable, "field 'mineSvipLable'", ImageView.class);
        target.mineAgeSex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mineAgeSex'", TextView.class);
        target.mineCity = Utils.findRequiredViewAsType(source, R.id.mine_city, "field 'mineCity'", TextView.class);
        target.mineUserid = Utils.findRequiredViewAsType(source, R.id.mine_userid, "field 'mineUserid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_userid_copy, "field 'mineUseridCopy' and method 'onViewClicked'");
        target.mineUseridCopy = Utils.castView(view, R.id.mine_userid_copy, "field 'mineUseridCopy'", TextView.class);
        mineUseridCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_edit_info_award, "field 'mineEditInfoAward' and method 'onViewClicked'");
        target.mineEditInfoAward = Utils.castView(view, R.id.mine_edit_info_award, "field 'mineEditInfoAward'", TextView.class);
        mineEditInfoAwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mineAmountCount = Utils.findRequiredViewAsType(source, R.id.mine_amount_count, "field 'mineAmountCount'", TextView.class);
        target.mineWithdrawAble = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_able, "field 'mineWithdrawAble'", SuperButton.class);
        target.mineWalletCount = Utils.findRequiredViewAsType(source, R.id.mine_wallet_count, "field 'mineWalletCount'", TextView.class);
        target.mineCoinWallet = Utils.findRequiredViewAsType(source, R.id.mine_coin_wallet, "field 'mineCoinWallet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_invitefriend, "field 'mineInvitefriend' and method 'onViewClicked'");
        target.mineInvitefriend = Utils.castView(view, R.id.mine_invitefriend, "field 'mineInvitefriend'", LinearLayout.class);
        mineInvitefriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.mineMenuList = Utils.findRequiredViewAsType(source, R.id.mine_menu_list, "field 'mineMenuList'", RecyclerView.class);
        target.mineSvipTitle = Utils.findRequiredViewAsType(source, R.id.mine_svip_title, "field 'mineSvipTitle'", TextView.class);
        target.mineSvipContent = Utils.findRequiredViewAsType(source, R.id.mine_svip_content, "field 'mineSvipContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_svip, "field 'mineSvip' and method 'onViewClicked'");
        target.mineSvip = Utils.castView(view, R.id.mine_svip, "field 'mineSvip'", RelativeLayout.class);
        mineSvipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // These three views have no fragment field, so only the listener is set, and the reference
        // is kept for unbind().
        View view2 = Utils.findRequiredView(source, R.id.mine_edit_info, "method 'onViewClicked'");
        mineEditInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.mine_amount, "method 'onViewClicked'");
        mineAmountView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.mine_wallet, "method 'onViewClicked'");
        mineWalletView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local before the check lets the method clear this.target first and
        // still null the fragment's fields afterwards.
        NewMineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind() fail the check above
        // instead of touching the views again.
        this.target = null;
        // After this the fragment no longer holds its views, and any fragment code that reads
        // these fields later gets null.
        target.mineInfoAudit = null;
        target.mineHead = null;
        target.mineRealavatar = null;
        target.mineNickname = null;
        target.mineAvatarVer = null;
        target.mineFaceVer = null;
        target.mineSvipLable = null;
        target.mineAgeSex = null;
        target.mineCity = null;
        target.mineUserid = null;
        target.mineUseridCopy = null;
        target.mineEditInfoAward = null;
        target.mineAmountCount = null;
        target.mineWithdrawAble = null;
        target.mineWalletCount = null;
        target.mineCoinWallet = null;
        target.mineInvitefriend = null;
        target.mineMenuList = null;
        target.mineSvipTitle = null;
        target.mineSvipContent = null;
        target.mineSvip = null;
        // Removing each listener drops the anonymous listener's reference to the fragment, so the
        // views stop keeping the fragment reachable. This covers all nine stored views, including
        // the three without fragment fields.
        this.mineHeadView.setOnClickListener(null);
        this.mineHeadView = null;
        this.mineRealavatarView.setOnClickListener(null);
        this.mineRealavatarView = null;
        this.mineUseridCopyView.setOnClickListener(null);
        this.mineUseridCopyView = null;
        this.mineEditInfoAwardView.setOnClickListener(null);
        this.mineEditInfoAwardView = null;
        this.mineInvitefriendView.setOnClickListener(null);
        this.mineInvitefriendView = null;
        this.mineSvipView.setOnClickListener(null);
        this.mineSvipView = null;
        this.mineEditInfoView.setOnClickListener(null);
        this.mineEditInfoView = null;
        this.mineAmountView.setOnClickListener(null);
        this.mineAmountView = null;
        this.mineWalletView.setOnClickListener(null);
        this.mineWalletView = null;
    }
}
