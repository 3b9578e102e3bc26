/*
 * Parses a pushed JSON string into a plain message object with title, url, content, type and id
 * fields.
 */
package bank718.com.mermaid.push;

import bank718.com.mermaid.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息bean
 */
public class PushMessage {
    public String tt;  //推送标题
    public String url; //内容url地址
    public String cs;  //内容
    public int tp;  //推送类型 0 : 打开推送页面
    public String id;  //预备

    /**
     * Missing keys become "" or tp 0, and unparsable text leaves every string null with tp 0.
     * Either way a message is returned, never null, and PushService routes tp 0 to the web view.
     */
    public static PushMessage getNewMessage(String s) {
        PushMessage msg = new PushMessage();
        try {
            JSONObject obj = new JSONObject(s);
            LogUtil.e("dada",obj.toString());
            msg.tt = obj.optString("tt");
            msg.url = obj.optString("url");
            msg.cs = obj.optString("cs");
            msg.tp = obj.optInt("tp");
            msg.id = obj.optString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public String toString() {
        return "tt[" + tt + "] url[" + url + "] cs[" + cs + "]tp[" + tp + "] id[" + id + "]";
    }
}
