/*
 * A read-only list of TypeItem pairs, each a PropType with its shown name.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PropType;

import java.util.List;

/**
 * Response of prop/v1/getPropType.
 */
public class PropTypeResponse {
    /**
     * The kinds of prop on sale, by name
     */
    private List<TypeItem> list;

    /**
     * Returns the stored list itself, so changes by a caller show here; null if never assigned.
     */
    public List<TypeItem> getList() {
        return list;
    }

    public static class TypeItem {
        private PropType propType;
        private String name;

        public PropType getPropType() {
            return propType;
        }

        public String getName() {
            return name;
        }
    }
}
