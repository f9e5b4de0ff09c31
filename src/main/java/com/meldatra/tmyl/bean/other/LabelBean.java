/*
 * Named group of selectable labels. The constructor keeps the list it is given, so setChecked on a
 * returned label changes the same object that every holder of that list sees.
 */
package com.meldatra.tmyl.bean.other;

import java.util.List;

/**
 * A group of labels with its name.
 */
public class LabelBean {
    /**
     * Group name.
     */
    private String name;

    /**
     * Labels of the group.
     */
    private List<LabelEntity> labels;

    public LabelBean(String name, List<LabelEntity> labels) {
        this.name = name;
        this.labels = labels;
    }

    public String getName() {
        return name;
    }

    public List<LabelEntity> getLabels() {
        return labels;
    }
}
