/*
 * Counts, per sender and calendar day, how often the one-key-match hint has been asked for, and
 * caps the count at 3. The table keeps a single row keyed by sender plus today's yyyy-MM-dd date.
 * The method returns the count read before its own increment.
 */
package com.meldatra.tmyl.comm.db;

import android.text.TextUtils;

import com.comm.lib.util.TimeFormatUtils;
import com.meldatra.tmyl.bean.db.OnekeyMatchHintEntity;
import com.meldatra.tmyl.bean.db.OnekeyMatchHintEntityDao;

import java.util.List;

public class OnekeyMatchHintStore {
    private OnekeyMatchHintEntityDao onekeyMatchHintEntityDao;

    public OnekeyMatchHintStore(OnekeyMatchHintEntityDao onekeyMatchHintEntityDao) {
        this.onekeyMatchHintEntityDao = onekeyMatchHintEntityDao;
    }

    // 一天最多提醒3次
    public int incrementDailyCount(String senderId) {
        if (TextUtils.isEmpty(senderId)) {
            return 0;
        }
        String keyOfSenderDate = senderId + "-" + TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        List<OnekeyMatchHintEntity> list = onekeyMatchHintEntityDao.queryBuilder()
                .where(OnekeyMatchHintEntityDao.Properties.Key.eq(keyOfSenderDate))
                .limit(1)
                .list();
        int count = 0;
        if (list != null && list.size() > 0) {
            OnekeyMatchHintEntity entity = list.get(0);
            count = entity.getCount();
            // Successive calls on one day return 0, 1, 2, 3, 3 and so on. The stored value never
            // goes past 3.
            if (count < 3) {
                entity.setCount(entity.getCount() + 1);
                onekeyMatchHintEntityDao.update(entity);
            }
        } else {
            // Deleting all rows before inserting keeps one row only. A different sender or a new
            // day therefore resets the count for everyone.
            onekeyMatchHintEntityDao.deleteAll();
            OnekeyMatchHintEntity entity = new OnekeyMatchHintEntity(keyOfSenderDate, 1);
            onekeyMatchHintEntityDao.insertOrReplaceInTx(entity);
        }
        return count;
    }
}
