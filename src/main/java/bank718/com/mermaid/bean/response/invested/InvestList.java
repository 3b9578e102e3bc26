/*
 * Wraps a List of InvestedBean records under the single field loanlist.
 */
package bank718.com.mermaid.bean.response.invested;

import java.io.Serializable;
import java.util.List;

public class InvestList implements Serializable {
    public List<InvestedBean> loanlist;
}
