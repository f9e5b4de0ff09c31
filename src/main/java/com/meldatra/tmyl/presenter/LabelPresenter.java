/*
 * Builds label-picker data from the bundled asset label.json rather than through the remote model.
 * readAssetText reads the asset into one string. loadLabels parses that string with Gson into a
 * three-level map (kind, then group, then label name to value) and keeps only one kind. Each group
 * becomes a LabelBean whose LabelEntity children are marked checked when their name is in the
 * caller's list. The view gets an empty list when the asset text is empty or cannot be read.
 */
package com.meldatra.tmyl.presenter;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.other.LabelEntity;
import com.meldatra.tmyl.contract.LabelContract;
import com.meldatra.tmyl.remote.LabelRemote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelPresenter extends BaseMvpPresenter<LabelContract.View2, LabelRemote> implements LabelContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new LabelRemote();
    }
    public void loadLabels(List<String> labels) {
        String labelJson = readAssetText("label.json");
        // readAssetText returns an empty string on IOException, so an unreadable asset ends up
        // here and shows an empty list instead of throwing.
        if (TextUtils.isEmpty(labelJson)) {
            getView().showLabels(new ArrayList<>());
            return;
        }
        Gson gson = new Gson();
        // The nested types mirror the JSON shape kind, group, label name, string value; the
        // innermost string becomes the third argument of each LabelEntity.
        Map<String, Map<String, Map<String, String>>> kindMap
                = gson.fromJson(labelJson, new TypeToken<Map<String, Map<String, Map<String, String>>>>() {
        }.getType());

        List<LabelBean> labelBeans = new ArrayList<>();

        // only the interest-label group is shown; already chosen labels come checked
        for (String kind : kindMap.keySet()) {
            if (TextUtils.equals(kind, "兴趣标签")) {
                for (String modelName : kindMap.get(kind).keySet()) {
                    List<LabelEntity> children = new ArrayList<>();
                    for (String labelName : kindMap.get(kind).get(modelName).keySet()) {
                        // labels must be non-null, and a label counts as checked only on an exact
                        // name match.
                        boolean hasChecked = labels.contains(labelName);
                        LabelEntity labelEntity = new LabelEntity(hasChecked, labelName, kindMap.get(kind).get(modelName).get(labelName));
                        children.add(labelEntity);
                    }
                    LabelBean labelBean = new LabelBean(modelName, children);
                    labelBeans.add(labelBean);
                }
            }
        }
        getView().showLabels(labelBeans);
    }

    /**
     * Lines are appended without separators, so line breaks in the asset are dropped, and JSON
     * parses the same either way. On IOException any text read so far is discarded and an empty
     * string is returned.
     */
    private String readAssetText(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        AssetManager assetManager = getContext().getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }

}
