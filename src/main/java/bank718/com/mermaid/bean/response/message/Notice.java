/*
 * Follows MessageBean's shape, an int totalSize plus a results list, but each entry is flat, with
 * long pubDate and timeRecorded values and boolean hasImage and priority flags.
 */
package bank718.com.mermaid.bean.response.message;

import java.io.Serializable;
import java.util.List;

public class Notice implements Serializable{

    public int totalSize;
    public List<ResultsBean> results;

    public static class ResultsBean implements Serializable {

        public boolean hasImage;
        public String title;
        public String content;
        public long pubDate;
        public String channelId;
        public String id;
        public long timeRecorded;
        public boolean priority;
    }
}
