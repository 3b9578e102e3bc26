package bank718.com.mermaid.utils;

import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * JSON text to maps and lists, through Gson.
 */
public class JsonUtils {

    /**
     * A JSON object to a map that keeps the order of its keys; string values stay Strings.
     */
    public static Map<String, Object> getMapForJson(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * The contact list of an application (FinancingApplyBean.contactInfoList): a JSON array whose
     * elements become FinancingApplyBean.ContactInfo objects.
     */
    public static List<Serializable> stringJsonToList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<FinancingApplyBean.ContactInfo>>() {
        }.getType());
    }
}
