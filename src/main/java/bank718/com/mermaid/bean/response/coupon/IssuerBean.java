/*
 * Names the issuer of a coupon package by realm and entity id.
 */
package bank718.com.mermaid.bean.response.coupon;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public  class IssuerBean extends NNFEDataBase {
    public String realm;
    public String entityId;
}
