/*
 * Holds the url from a dynamic load result. toString renders the whole object as JSON through the
 * shared Gson instance.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.comm.helper.GsonHelper;

public class DynamicLoadResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
