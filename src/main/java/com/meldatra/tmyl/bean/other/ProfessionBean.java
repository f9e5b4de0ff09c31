/*
 * Trade name with its list of professions, both fixed by the constructor; the list is stored as
 * passed, not copied.
 */
package com.meldatra.tmyl.bean.other;

import java.util.List;

/**
 * A trade and its professions.
 */
public class ProfessionBean {
    /**
     * Trade name.
     */
    private String name;

    /**
     * Professions.
     */
    private List<String> professions;

    public ProfessionBean(String name, List<String> professions) {
        this.name = name;
        this.professions = professions;
    }

    public String getName() {
        return name;
    }

    public List<String> getProfessions() {
        return professions;
    }
}
