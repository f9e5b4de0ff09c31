/*
 * Reads an install-attribution record for a package from a store content provider and keeps its
 * track id for later reads. Callers take the shared instance from getInstance(), call init() with
 * a Context and a package name, and then read getTrackId(). init() queries a fixed content URI,
 * logs the time and id columns of the first row, and closes the cursor whether or not the query
 * throws.
 */
package com.meldatra.tmyl.comm.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meldatra.tmyl.comm.AppLogger;

/**
 * 获取AppGallery渠道track id辅助类
 */
public class AppGalleryTrackHelper {
    public AppGalleryTrackHelper(){

    }

    /**
     * Fixed content URI queried by init(); the column constants below are positions in the row it
     * returns.
     */
    private final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    /**
     * enter app gallery time
     */
    private final int COLUMN_ENTER_TIME = 1;
    /**
     * install time
     */
    private final int COLUMN_INSTALL_TIME = 2;
    /**
     * start download time
     */
    private final int COLUMN_DOWNLOAD_TIME = 3;
    /**
     * track id
     */
    private final int COLUMN_TRACK_ID = 4;

    /**
     * Stays null until init() reads a row with at least five columns; a later init() that finds no
     * row, or a shorter row, leaves the earlier value in place.
     */
    private String trackId = null;

    /**
     * The JVM builds INSTANCE only when this holder class is first loaded, so the instance is
     * created lazily, once, on the first getInstance() call.
     */
    private final static class InstanceHolder {
        private static final AppGalleryTrackHelper INSTANCE = new AppGalleryTrackHelper();

    }

    public static AppGalleryTrackHelper getInstance()
    {
        return AppGalleryTrackHelper.InstanceHolder.INSTANCE;
    }

    public String getTrackId() {
        return trackId;
    }

    public void init(Context context, String packageName)
    {
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = context.getContentResolver();
        String[] params = new String[]{packageName};
        Cursor cursor = null;
        try{
            cursor = resolver.query(uri, null, null, params, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnCount = cursor.getColumnCount();
                int trackIdIndex = 4;
                StringBuffer builder = new StringBuffer();
                // Index 4 is read only when the row has at least five columns; for example, a
                // count of 5 covers indexes 0 to 4.
                if(columnCount > trackIdIndex) {
                    builder.append("enter appgallery time=" + cursor.getString(COLUMN_ENTER_TIME) + "\n");
                    builder.append("installed time=" + cursor.getString(COLUMN_INSTALL_TIME) + "\n");
                    builder.append("donwload time=" + cursor.getString(COLUMN_DOWNLOAD_TIME) + "\n");
                    builder.append("track id=" + cursor.getString(COLUMN_TRACK_ID) + "\n");
                    AppLogger.logInfo(builder.toString());
                    trackId = cursor.getString(COLUMN_TRACK_ID);
                }else {

                    AppLogger.logInfo("appgallery not support");
                }
            }
        }finally{
            if(cursor != null) {
                cursor.close();
            }
        }
    }
}
