package com.meldatra.tmyl.bean.vo;

/**
 * One user of a rank: the name and the score (coins, roses) the rank counts.
 */
public class RankUserVO {
    private String nickname;
    private long score;

    public String getNickname() {
        return nickname;
    }

    public long getScore() {
        return score;
    }
}
