/*
 * Shows a list of interaction strategy buttons that the presenter loads, and turns each button tap
 * into navigation to the matching screen. initView creates the loading/retry manager before it
 * asks for the first load, because the presenter callbacks (loading, error, result) all drive that
 * manager between its loading, retry and content states. On a successful load a fresh adapter is
 * bound to the list, and this activity listens for child clicks on it. The confirm button and the
 * auto-reply strategy both open the home tab.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.HundredResponsesEvent;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.InteractiveStrategyContract;
import com.meldatra.tmyl.presenter.InteractiveStrategyPresenter;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.adapter.InteractionHelpAdapter;
import com.meldatra.tmyl.hybrid.HybridNavigator;

public class InteractionHelpActivity extends BaseActivity implements OnItemChildClickListener,  InteractiveStrategyContract.View2 {
    /**
     * Must be created before the first loadInteractiveStrategy call, since
     * showInteractiveStrategyLoading, showInteractiveStrategyError and showInteractiveStrategy all
     * dereference it.
     */
    private LoadingAndRetryManager loadingHelper;

    @BindView(R.id.interactionhelp_list)
    RecyclerView interactionhelpList;
    @BindView(R.id.interactionhelp_confirm)
    TextView interactionhelpConfirm;

    private InteractionHelpAdapter adapter;

    /**
     * Delegates to newPresenter, so the presenter field always holds an
     * InteractiveStrategyPresenter and the casts in initView and the retry listener hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.interactionhelp_confirm)
    public void onViewClicked() {
        HybridNavigator.openHomeTab(this);
    }

    public InteractiveStrategyPresenter newPresenter() {
        return new InteractiveStrategyPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleText(R.string.interaction_help);

        // The retry view installed by the manager reloads the same strategy on tap, so an error
        // can be retried as many times as needed.
        loadingHelper = LoadingAndRetryManager.create(this, new OnLoadingRetryListener() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(view1 -> retryLoad(view1));
            }

            private void retryLoad(View view) {
                ((InteractiveStrategyPresenter) presenter).loadInteractiveStrategy();
            }
        });

        ((InteractiveStrategyPresenter) presenter).loadInteractiveStrategy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item is cast to StrategyButtonVO; a null type shows the unsupported toast, while a
        // type the switch does not name falls through and does nothing.
        StrategyButtonVO strategyButtonVO = (StrategyButtonVO) adapter.getItem(position);
        if(strategyButtonVO.getType() != null){
            switch (strategyButtonVO.getType()){
                case COMPLETE_INFO://完善资料
                    MyInfoActivity.start(this);
                    break;
                case UPLOAD_PHOTO_ALBUM://上传相册
                    HybridNavigator.openMyAlbum(this);
                    break;
                case RELEASE_DYNAMIC://发布动态
                    PublishMomentActivity.start(this,null,null);
                    break;
                case TURN_ON_CHAT_MATCH://开启聊天配对
                    MatchGameActivity.start(this,false);
                    break;
                case SET_GREETING_STATEMENT://设置招呼语
                    openActivity(GreetingSettingsActivity.class);
                    break;
                case OPEN_HUNDRED_RESPONSES://开启自动回复
                    // Opens the home tab first, then posts HundredResponsesEvent with false for
                    // whichever subscriber handles auto-reply.
                    HybridNavigator.openHomeTab(this);
                    EventBus.post(new HundredResponsesEvent(false));
                    break;
            }
        }else{
            DialogHolder.getToaster().showToast(this,R.string.unsupport_current);
        }
    }

    @Override
    public void showInteractiveStrategyLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void showInteractiveStrategyError(String error) {
        // An error switches to the retry view and also toasts the presenter's message, so the user
        // sees both the reason and the way to reload.
        loadingHelper.showRetry();
        DialogHolder.getToaster().showToast(this,error);
    }

    @Override
    public void showInteractiveStrategy(InteractiveStrategyVO interactiveStrategyVO) {
        loadingHelper.showContent();
        // Each successful load builds a new adapter from the response's strategies and replaces
        // the old one rather than updating it.
        adapter = new InteractionHelpAdapter(R.layout.item_interactionhelp, interactiveStrategyVO.getStrategies(), this);
        adapter.setOnItemChildClickListener(this);
        // The layout manager turns off vertical scrolling, so the list does not scroll by itself.
        interactionhelpList.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        interactionhelpList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interactionhelp;
    }
}
