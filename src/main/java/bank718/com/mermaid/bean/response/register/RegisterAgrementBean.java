/*
 * Serializable content record (title, body, author, dates, position, links to neighbours) with a
 * fixed serialVersionUID, so serialized instances keep loading after compatible field changes.
 */
package bank718.com.mermaid.bean.response.register;

import java.io.Serializable;

public class RegisterAgrementBean implements Serializable {
    private static final long serialVersionUID = -3235629581793659166L;

    /**
     * Fields typed Object, such as address, ordinal and latitude, accept any value, so readers
     * must check the runtime type before use.
     */
    public Object address;
    public String timeRecorded;
    public String content;
    public Object ordinal;
    public String pubDate;
    public Object latitude;
    public String author;
    public Object priv;
    public String url;
    public String category;
    public boolean hasImage;
    public Object previous;
    public boolean priority;
    public String title;
    public Object bgColor;
    public String id;
    public Object parent;
    public String channelId;
    public String media;
    public Object longitude;
    public Object next;
    public String newsId;
}
