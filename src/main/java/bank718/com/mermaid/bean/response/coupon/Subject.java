/*
 * Serializable realm and entity id naming the subject of a coupon.
 */
package bank718.com.mermaid.bean.response.coupon;

import java.io.Serializable;

public class Subject implements Serializable {
    public String realm;
    public String entityId;
}
