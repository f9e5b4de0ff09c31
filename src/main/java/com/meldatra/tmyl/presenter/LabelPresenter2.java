/*
 * Builds label groups from the bundled label.json asset for the view, marking the labels the user
 * already chose. The file is parsed as a three-level map: label category, then label name, then
 * label id to description. Only the personal-label category is kept. Each label name becomes a
 * LabelBean of LabelEntity items. Parsing runs on the calling thread.
 */
package com.meldatra.tmyl.presenter;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.other.LabelEntity;
import com.meldatra.tmyl.contract.LabelContract;
import com.meldatra.tmyl.remote.BlankRepository;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelPresenter2 extends BasePresenter<LabelContract.View2, BlankRepository>
        implements LabelContract.Model {

    @Override
    protected BaseModel createModel() {
        return new BlankRepository();
    }

    public void loadLabels(ArrayList<String> chosenList) {
        // readAsset returns an empty string when the file cannot be read, so a missing or empty
        // asset shows an empty list instead of failing.
        String labelStr = readAsset("label.json");
        if (TextUtils.isEmpty(labelStr)) {
            getView().showLabels(new ArrayList<>());
            return;
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the nested generic type so that Gson can build
        // the maps.
        Type type = new TypeToken<Map<String, Map<String, Map<String, String>>>>() {
        }.getType();

        //全部标签
        Map<String, Map<String, Map<String, String>>> allMap = gson.fromJson(labelStr, type);
        //显示转化后的个人标签
        List<LabelBean> perTypeList = new ArrayList<>();

        //标签分类
        for (String personLabel : allMap.keySet()) {
            //只保留个人标签
            if (!TextUtils.equals(personLabel, "个人标签")) {
                // Every other top-level category is skipped, so only the personal-label group can
                // add anything to perTypeList.
                continue;
            }
            //个人标签名 -> 标签列表 (标签明-标签键-标签描述)
            Map<String, Map<String, String>> perLableMap = allMap.get(personLabel);

            //标签名 -> 标签列表
            for (String labelName : perLableMap.keySet()) {
                //这里是个人标签中的：标签的有限选项
                List<LabelEntity> defaultList = new ArrayList<>();

                //标签key -> 标签描述
                Map<String, String> perLableItem = perLableMap.get(labelName);
                for (String labelID : perLableItem.keySet()) {
                    // An option counts as chosen when its id is in chosenList, so chosenList must
                    // not be null. Example: chosenList ["a1"] with options {"a1":"x","b2":"y"}
                    // gives (true, a1, x) and (false, b2, y).
                    LabelEntity entity = new LabelEntity(chosenList.contains(labelID), labelID, perLableItem.get(labelID));
                    defaultList.add(entity);
                }

                // Each label name yields one LabelBean, even when it has no options.
                perTypeList.add(new LabelBean( labelName, defaultList));
            }
        }

        getView().showLabels(perTypeList);
    }

    /**
     * Joins the lines without separators, so line breaks in the asset are dropped. That does not
     * affect the JSON parse.
     */
    private String readAsset(String jsonFileName) {
        StringBuilder builder = new StringBuilder();
        // Uses the presenter's context, so it needs an attached context when called.
        AssetManager assetManager = getContext().getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(jsonFileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }
}
