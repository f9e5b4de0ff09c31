/*
 * Lists rank types as TypeItem pairs of a String id and a shown name, read only through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/rankTypeList: the rank types room/v1/rankMemberList is asked for.
 */
public class RankTypeResponse {
    private List<TypeItem> list;

    /**
     * Returns the stored list itself; null if never assigned.
     */
    public List<TypeItem> getList() {
        return list;
    }

    public static class TypeItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
