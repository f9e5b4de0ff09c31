/*
 * Builds the profession list from a bundled JSON asset rather than from a server call. readAsset
 * reads profession.json into one string. loadProfessions parses that string as a map from each key
 * to a list of strings and turns every entry into a ProfessionBean. The view gets that list, or an
 * empty list when the asset text is empty.
 */
package com.meldatra.tmyl.presenter;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldatra.tmyl.bean.other.ProfessionBean;
import com.meldatra.tmyl.contract.ProfessionContract;
import com.meldatra.tmyl.remote.EmptyRepository;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfessionPresenter extends BaseMvpPresenter<ProfessionContract.View2, EmptyRepository> implements ProfessionContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new EmptyRepository();
    }

    public void loadProfessions() {
        String assetStr = readAsset("profession.json");
        // readAsset returns "" when the asset cannot be read, so a read failure reaches the view
        // as an empty list.
        if (TextUtils.isEmpty(assetStr)) {
            getView().showProfessions(new ArrayList<>());
        } else {
            Gson gson = new Gson();
            // The TypeToken keeps the generic map type for Gson, e.g.
            // {"IT":["Developer","Tester"]} becomes one ProfessionBean with key IT and two
            // strings.
            Map<String, List<String>> rootData = gson.fromJson(assetStr, new TypeToken<Map<String, List<String>>>() {
            }.getType());
            List<ProfessionBean> professionList = new ArrayList<>();
            for (String key : rootData.keySet()) {
                professionList.add(new ProfessionBean(key, rootData.get(key)));
            }
            getView().showProfessions(professionList);
        }
    }

    private String readAsset(String name) {
        StringBuilder buf = new StringBuilder();
        // getContext() must return a Context here, or this line throws NullPointerException.
        AssetManager assetManager = getContext().getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(name)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, which JSON parsing accepts since line breaks
                // only separate tokens.
                buf.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any text read before the failure is dropped and "" is returned instead.
            return "";
        }
        return buf.toString();
    }

}
