/*
 * Names the owner of a coupon by realm and entity id.
 */
package bank718.com.mermaid.bean.response.coupon;

public class OwnerBean {
    public String realm;
    public String entityId;
}
