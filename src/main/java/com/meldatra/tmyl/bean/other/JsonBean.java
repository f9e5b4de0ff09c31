/*
 * Province entry for a picker: getPickerViewText supplies the province name the picker shows, and
 * getCityList gives the city names under that province.
 */
package com.meldatra.tmyl.bean.other;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A parsed JSON item.
 */
public class JsonBean implements IPickerViewData {
    /**
     * Province name, the text the picker shows
     */
    private String name;

    /**
     * The province's city names
     */
    private List<String> cityList;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<String> getCityList() {
        return cityList;
    }
}
