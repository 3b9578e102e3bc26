/*
 * Describes one credit product: its limits, terms, rates and repayment types as text, its protocol
 * name and link, and the purpose choices. repaymentTypesBean and purposeEnumsBean each pair a key
 * with a label. Both are inner classes, so an instance needs an enclosing ProductDetailBean.
 */
package bank718.com.mermaid.bean.response.credit.product;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.List;

public class ProductDetailBean extends NNFEDataBase {


    public String maxLimit;
    /**
     * Object, so the shape of the description list is left to whatever arrives.
     */
    public Object descList;
    public List<String> terms;

    public List<repaymentTypesBean> repaymentTypes;

    public class repaymentTypesBean extends NNFEDataBase {
        public String label;
        public String key;
    }

    /**
     *
     * protocolName : 《工薪贷（房贷）借款协议》
     * productKey : 53B39FAA4E114E5FB87AC8721535923D
     * loanCode : 79b4e95f5dbf41539b71f65aa4d4d71b
     * name : 公积金等额本息
     */

    public String protocolName;
    public String productKey;
    public String loanCode;
    public String name;

    /**
     * desc : 根据您的实际情况，我们提供如下产品供您选择。
     */

    public String desc;

    /**
     * protocolUrl : http://localhost:8080/upload/templet/34111E5BE5524C76A478EB52FB45C3F2.pdf
     */

    public String protocolUrl;

    /**
     * buy : true
     * rates : ["12.64（24期）","6.32（6期）","12.64（12期）"]
     * minLimit : 100
     */

    public boolean buy;
    public String minLimit;
    /**
     * Strings like "12.64（24期）" that join a rate and a term, so they need splitting before any
     * math.
     */
    public List<String> rates;

    /**
     * key : ZGD
     * label : 教育贷款
     */
    public List<purposeEnumsBean> purposeEnums;
    public class purposeEnumsBean extends NNFEDataBase {
        public String key;
        public String label;
    }

    public String  monthRate;

    public String status;
}
