/*
 * Wraps the greeting or quick-phrase list; getList returns the held list itself, which is null
 * when the response lacks it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.GreetMessage;

import java.util.List;

/**
 * Response of user/v1/getPhrases, user/v1/getGreetMessages.
 */
public class GreetMessageVO {
    /**
     * The greetings (or quick phrases), in the order shown.
     */
    private List<GreetMessage> list;

    public List<GreetMessage> getList() {
        return list;
    }
}
