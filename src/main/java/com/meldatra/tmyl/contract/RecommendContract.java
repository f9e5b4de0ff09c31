/*
 * Declares only a view type whose callbacks cover the recommend list pages and the extras around
 * it, along with several loading, waiting and error states. There is no model or presenter type
 * here.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.response.HomeListResponse;

import java.util.List;

/**
 * Roles of the home recommend list: the list pages, the banner, the top menu, the news wall, the
 * bind-phone guide, the hundred-responses dialog and accosting.
 */
public interface RecommendContract {

    interface RecommendView extends BaseView {

        void showLoading();

        void showLoadFailed(String message);

        void showRecommendList(HomeListResponse response, boolean clean);

        void showMatchView();

        void showBanner(List<AdsPictureVO> bannerVOList);

        void showHomeTop(HomeTopResponse response);

        void showNewsRecords(TvWallNewsRecordsResponse response);

        void showBindPhoneGuide(MobileBindingGuideResponse response);

        /**
         * Called with the request's cancelable flag: a request the user did not start shows no
         * waiting dialog.
         */
        void toggleWaiting(boolean cancelable);

        /**
         * Unlike toggleWaiting, this call carries both the cancelable flag and isAutoOpen along
         * with the response.
         */
        void showHundredResponses(HundredResponseVO hundredResponse, boolean cancelable, boolean isAutoOpen);

        /**
         * There are two error callbacks that take only a message, onRequestError and
         * onRequestFailed, besides showLoadFailed for the list itself.
         */
        void onRequestError(String message);

        void showWaiting();

        void onAccostResult(boolean success, int position);

        void onRequestFailed(String message);

        void showRequesting();

        void hideWaiting();

        /**
         * Takes the phone number and a url as plain strings. It is separate from
         * showBindPhoneGuide, which takes the server's guide response.
         */
        void showBindPhoneDialog(String phone, String url);
    }
}
