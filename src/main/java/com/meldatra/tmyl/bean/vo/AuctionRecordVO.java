/*
 * One auction result naming the auctioned user, the buyer and the price. price is an int, so an
 * unset price reads as 0.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * One record of a room auction.
 */
public class AuctionRecordVO {
    /**
     * Who was auctioned
     */
    private String nickname;
    /**
     * Who won the auction
     */
    private String buyerNickname;
    /**
     * The winning price, in coins
     */
    private int price;

    public String getNickname() {
        return nickname;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public int getPrice() {
        return price;
    }
}
