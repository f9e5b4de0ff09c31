/*
 * Wraps a list of FriendVO entries in the order given. An absent list reads as null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FriendVO;

import java.util.List;

/**
 * Response of family/v1/queryCloseFriendRank: one page of the family's close friends, closest first.
 */
public class CloseFriendRankResponse {
    private List<FriendVO> list;

    public List<FriendVO> getList() {
        return list;
    }
}
