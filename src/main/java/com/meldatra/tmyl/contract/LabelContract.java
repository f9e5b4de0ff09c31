/*
 * Contract for showing labels. View2 receives a list of LabelBean, while Model and Presenter add
 * no methods of their own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.LabelBean;

import java.util.List;

/**
 * 标签
 */
public interface LabelContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showLabels(List<LabelBean> labels);
    }

    interface Presenter extends BasePresenter {
    }
}
