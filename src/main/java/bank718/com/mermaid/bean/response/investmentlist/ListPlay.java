/*
 * Holds one listing entry with mixed field types: level, ordinal and clients are ints, display is
 * a boolean and timeCreated is a long, while timeLastUpdated and loanList are Strings.
 */
package bank718.com.mermaid.bean.response.investmentlist;

import java.io.Serializable;

public class ListPlay implements Serializable {
        public String id;
        public String productId;
        public int level;
        public String parentId;
        public String name;
        public long timeCreated;
        public String timeLastUpdated;
        public String productKey;
        public int ordinal;
        public int clients;
        public boolean display;
        public String iconUrl;
        public String redirectUrl;
        public String loanList;
}
