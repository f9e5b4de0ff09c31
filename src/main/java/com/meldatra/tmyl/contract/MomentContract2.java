/*
 * Contract for a moment feed with ads, praise and blocking. Model supplies an ad, a filtered
 * moment list, a praise call and a block call, each as an Observable of ApiResult. Presenter loads
 * pages, praises and blocks. View2 receives lists, counts, ads and praise results, and some
 * callbacks also receive the TextView to update.
 */
package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

import java.util.List;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import io.reactivex.Observable;

public interface MomentContract2 {
    interface Model extends BaseModel {
        Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request);

        /**
         * Emits a plain list of MomentBean for a MomentRequest.
         */
        Observable<ApiResult<List<MomentBean>>> momentFilter(MomentRequest request);

        /**
         * Identifies the item to praise by an id string alone.
         */
        Observable<ApiResult<PraiseBean>> praiseCmt(String id);

        Observable<ApiResult<Object>> block(String id);
    }

    interface View2 extends BaseView {
        /**
         * Takes a TextView with the praise result, matching the TextView parameter of
         * praiseMoment.
         */
        void showPraiseOnView(TextView tvPraise, PraiseBean response);

        void showAdvertising(AdvertisingVO data);

        void onMomentEmpty();

        void showTextOnView(TextView tvMoreInfo, String text);

        void showMoments(List<MomentBean> list, boolean refresh);

        void onMomentError(String errMsg);

        void onMomentFailure(String msg);

        void resetTextView(TextView tvText);

        void onMomentCount(int count);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the request and a refresh flag, which showMoments also receives.
         */
        void loadMomentList(MomentRequest request, boolean refresh);

        void praiseMoment(TextView textView, String id);

        /**
         * Takes a list position beside the user id, while Model.block takes only an id string.
         */
        void blockUser(String userId, int position);
    }
}
