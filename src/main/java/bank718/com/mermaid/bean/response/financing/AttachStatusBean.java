/*
 * Reports whether the attachment of one type code has been uploaded.
 */
package bank718.com.mermaid.bean.response.financing;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class AttachStatusBean extends NNFEDataBase {
    public int type;
    public boolean uploaded;
}
