/*
 * Holds the reply to an upload as four public String fields, with no logic.
 */
package bank718.com.mermaid.bean.response.financing.upload;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class UploadPic extends NNFEDataBase {

    public String ids;
    public String message;
    public String fileUrl;
    public String code;

}
