package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

public interface MomentHomeContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        /**
         * Callbacks that take a TextView change a widget, which Android allows only on the main
         * thread.
         */
        void showHomePraise(TextView tvPraise, PraiseBean response);

        /**
         * The response and the refresh flag arrive together in one call.
         */
        void showMomentHome(MomentHomeResponse data, boolean refresh);

        void showHomeAdvertising(AdvertisingVO data);

        void onHomeEmpty();

        void showHomeText(TextView tvMoreInfo, String text);

        void onHomeError(String errMsg);

        void onHomeFailure(String msg);

        void resetHomeView(TextView tvText);

        void onHomeCount(int count);
    }

    interface Presenter extends BasePresenter {
    }
}
