/*
 * Carries the full album as it stands after an add or delete, as PhotoVO rows; null when absent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.PhotoVO;

import java.util.List;

/**
 * Response of userCenter/v1/photos/add, userCenter/v1/photos/delete.
 */
public class PersonalMediaResponse {
    /**
     * The user's album
     */
    private List<PhotoVO> albums;

    public List<PhotoVO> getAlbums() {
        return albums;
    }
}
