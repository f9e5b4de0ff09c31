/*
 * Contract for choosing and managing media. Presenter builds the media list and uploads or deletes
 * photos, and View2 shows empty states, chosen and selected media, and errors. Model declares no
 * methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.MediaChoseBean;

import java.util.List;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.vo.PhotoVO;

/**
 * 媒体选择
 */
public interface MediaChoseContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showMediaEmpty();

        void hideMediaEmpty();

        void showChosenMedia(List<MediaChoseBean> list);

        void showSelectedMedia(List<MediaChoseBean> list);

        void onMediaError(String errMsg);

        void onMediaFailure(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns its list directly rather than through a view callback, building MediaChoseBean
         * entries from PhotoVO entries.
         */
        List<MediaChoseBean> buildMediaList(List<PhotoVO> photos);

        /**
         * Takes the photo as a file path string.
         */
        void uploadPhoto(String filePath);

        /**
         * Identifies the photo to delete by a MediaKeyRequest rather than by a path.
         */
        void deletePhoto(MediaKeyRequest request);
    }
}
