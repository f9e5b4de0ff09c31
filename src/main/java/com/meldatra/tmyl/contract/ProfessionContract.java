/*
 * Contract for showing professions. View2 receives a list of ProfessionBean, while Model and
 * Presenter add no methods of their own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.ProfessionBean;

import java.util.List;

/**
 * 职业列表
 */
public interface ProfessionContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showProfessions(List<ProfessionBean> list);
    }

    interface Presenter extends BasePresenter {
    }
}
