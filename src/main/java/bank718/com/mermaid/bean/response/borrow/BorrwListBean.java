/*
 * Wraps the list of BorrowBean loan records under the key loanList.
 */
package bank718.com.mermaid.bean.response.borrow;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.ArrayList;

public class BorrwListBean extends NNFEDataBase {
    public ArrayList<BorrowBean> loanList;
}
