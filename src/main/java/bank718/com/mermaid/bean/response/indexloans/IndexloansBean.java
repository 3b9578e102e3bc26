/*
 * Groups two lists, banners and LoanData entries, in one response object; each list field stays
 * null until something assigns it.
 */
package bank718.com.mermaid.bean.response.indexloans;

import bank718.com.mermaid.bean.response.NNFEDataBase;
import bank718.com.mermaid.bean.response.investmentlist.LoanData;

import java.util.ArrayList;

public class IndexloansBean extends NNFEDataBase{

    public ArrayList<BannerBean> banner;
    public ArrayList<LoanData> loan;
}
