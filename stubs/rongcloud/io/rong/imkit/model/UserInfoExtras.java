// Stand-in for the customised RongCloud IMKit's UserInfoExtras: intimacy and city carried in a UserInfo's
// extra, as JSON (toString).
package io.rong.imkit.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoExtras {
    private String intimacy;
    private boolean isIntimacy;
    private String city;

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public void setIsIntimacy(boolean isIntimacy) {
        this.isIntimacy = isIntimacy;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("intimacy", intimacy);
            json.put("isIntimacy", isIntimacy);
            json.putOpt("city", city);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
