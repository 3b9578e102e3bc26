/*
 * One region row with its id, parent id, name and code, all as text.
 */
package bank718.com.mermaid.bean.response.financing.address;

/**
 * 地址
 */
public class AddressBean {
    public String region_id;
    public String parent_id;
    public String region_name;
    public String region_code;
}
