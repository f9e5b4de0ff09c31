package com.meldatra.tmyl.bean.vo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * An item of the recommend list; viewType 0 is a user (HomeUserVO), any other a row of clans
 * (ClansListVO). The list arrives as this type, so each item is read as the class its viewType names.
 */
@JsonAdapter(RecommendVO.ByViewType.class)
public class RecommendVO {
    /**
     * View type.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    static class ByViewType implements JsonDeserializer<RecommendVO> {
        @Override
        public RecommendVO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject item = json.getAsJsonObject();
            int viewType = item.has("viewType") ? item.get("viewType").getAsInt() : 0;
            return context.deserialize(json, viewType == 0 ? HomeUserVO.class : ClansListVO.class);
        }
    }
}
