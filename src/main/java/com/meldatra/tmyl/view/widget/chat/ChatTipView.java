/*
 * Shows a bottom tip with an optional image, title and text, hiding each part whose value is
 * empty, and hides itself again when the countdown started for the tip's show time completes.
 * showTip and dismiss share one timer, and detaching from the window calls dismiss so the
 * countdown is cancelled along with the view.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;

public class ChatTipView extends LinearLayout {
    @BindView(R.id.chattip_icon)
    ImageView chattipIcon;
    @BindView(R.id.chattip_title)
    TextView chattipTitle;
    @BindView(R.id.chattip_des)
    TextView chattipDes;

    private CountDownTimer countDownTimer = new CountDownTimer();

    public ChatTipView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chattip, this);
        ButterKnife.bind(this, view);
        // Starts hidden; only showTip makes it visible.
        setVisibility(GONE);
    }


    public void showTip(ChatBottomTipMessage chatBottomTipMessage) {
        // A tip already on screen is dismissed first, which cancels its countdown so it cannot
        // hide the new tip early; a null message just hides the view and stops there.
        if (getVisibility() == VISIBLE || chatBottomTipMessage == null) {
            dismiss();
        }
        if (chatBottomTipMessage == null) {
            return;
        }

        setVisibility(VISIBLE);
        
        // 如果图片存在加载,不存在隐藏占位
        if (!TextUtils.isEmpty(chatBottomTipMessage.getImgUrl())) {
            chattipIcon.setVisibility(VISIBLE);
            ImageLoadUtils.loadCenterCropImage(chatBottomTipMessage.getImgUrl(), chattipIcon);
        } else {
            chattipIcon.setVisibility(GONE);
        }

        // 如果title存在使用,不存在隐藏占位
        if (!TextUtils.isEmpty(chatBottomTipMessage.getTitle())) {
            chattipTitle.setVisibility(VISIBLE);
            chattipTitle.setText(chatBottomTipMessage.getTitle());
        } else {
            chattipTitle.setVisibility(GONE);
        }

        // 如果descri存在使用,不存在隐藏占位
        if (!TextUtils.isEmpty(chatBottomTipMessage.getText())) {
            chattipDes.setVisibility(VISIBLE);
            chattipDes.setText(chatBottomTipMessage.getText());
        } else {
            chattipDes.setVisibility(GONE);
        }


        // Only onComplete acts, hiding the tip; ticks are ignored.
        countDownTimer.start(chatBottomTipMessage.getShowTime(), new CountDownTimer.CountDownListener() {
            @Override
            public void onTick(Long aLong) {

            }

            @Override
            public void onComplete() {
                setVisibility(GONE);
            }
        });

    }

    public void dismiss() {
        setVisibility(GONE);
        countDownTimer.cancel();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops a pending countdown from changing a view that is no longer
        // attached.
        dismiss();
    }
}
