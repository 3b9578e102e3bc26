/*
 * Models a page of messages as an int totalSize next to a list of ResultsBean entries, each of
 * which wraps a BodyBean. All three classes are Serializable, so the whole object graph can be
 * serialized together.
 */
package bank718.com.mermaid.bean.response.message;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable{

    public int totalSize;
    public List<ResultsBean> results;

    /**
     * One message envelope: status, sequenceNo, sender and receiver fields around the body.
     */
    public static class ResultsBean implements Serializable {

        public String status;
        public BodyBean body;
        public String sequenceNo;
        public String receiver;
        public String sender;
        public String id;
        public String senderLoginName;
        public String receiverLoginName;

        /**
         * The content part of a message; sentTime is a long, while the other fields are Strings.
         */
        public static class BodyBean implements Serializable {

            public long sentTime;
            public String realm;
            public String title;
            public String messages;
            public String id;
            public String content;
            public String type;
        }
    }
}
