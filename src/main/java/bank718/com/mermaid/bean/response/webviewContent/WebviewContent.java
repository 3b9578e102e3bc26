/*
 * Serializable content record with the same field names as RegisterAgrementBean, but with String
 * in place of Object. With no declared serialVersionUID, one is computed from the class, so
 * changing fields breaks loading of earlier serialized copies.
 */
package bank718.com.mermaid.bean.response.webviewContent;

import java.io.Serializable;

public class WebviewContent implements Serializable {

    public String address;
    public String timeRecorded;
    public String content;
    public String ordinal;
    public String pubDate;
    public String latitude;
    public String author;
    public String priv;
    public String url;
    public String category;
    public boolean hasImage;
    public String previous;
    public boolean priority;
    public String title;
    public String bgColor;
    public String id;
    public String parent;
    public String channelId;
    public String media;
    public String longitude;
    public String next;
    public String newsId;
}
