/*
 * Counts, per sender and calendar day, how often the text-length hint has been asked for, and caps
 * that count at 10. The table holds one row at most, keyed by sender plus today's date. Each call
 * reads the stored count and then increments it, so callers compare the returned pre-increment
 * value against their limit.
 */
package com.meldatra.tmyl.comm.db;

import android.text.TextUtils;

import com.comm.lib.util.TimeFormatUtils;
import com.meldatra.tmyl.bean.db.ChatTextLengthHintEntity;
import com.meldatra.tmyl.bean.db.ChatTextLengthHintEntityDao;

import java.util.List;

public class ChatTextLengthHintStore {
    private ChatTextLengthHintEntityDao chatTextLengthHintEntityDao;

    public ChatTextLengthHintStore(ChatTextLengthHintEntityDao chatTextLengthHintEntityDao) {
        this.chatTextLengthHintEntityDao = chatTextLengthHintEntityDao;
    }

    // 一天最多提醒10次
    public int getHintCount(String senderId) {
        if (TextUtils.isEmpty(senderId)) {
            return 0;
        }
        // Sender "abc" gives the key "abc-" followed by today's yyyy-MM-dd string, so the count
        // restarts when the date rolls over.
        String keyOfSenderDate = senderId + "-" + TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        List<ChatTextLengthHintEntity> list = chatTextLengthHintEntityDao.queryBuilder().where(ChatTextLengthHintEntityDao.Properties.Key.eq(keyOfSenderDate)).limit(1).list();
        int count = 0;
        if (list != null && list.size() > 0) {
            ChatTextLengthHintEntity entity = list.get(0);
            count = entity.getCount();
            // Returns the value before the increment: 0 on the day's first call (row inserted with
            // 1), then 1, 2 and so on. The stored value stops at 10, so every later call that day
            // returns 10.
            if (count < 10) {
                entity.setCount(entity.getCount() + 1);
                chatTextLengthHintEntityDao.update(entity);
            }
        } else {
            // Wiping every row keeps the table at one entry. A new sender or a new day therefore
            // resets the counts of all senders.
            chatTextLengthHintEntityDao.deleteAll();
            ChatTextLengthHintEntity entity = new ChatTextLengthHintEntity(keyOfSenderDate, 1);
            chatTextLengthHintEntityDao.insertOrReplaceInTx(entity);
        }
        return count;
    }
}
