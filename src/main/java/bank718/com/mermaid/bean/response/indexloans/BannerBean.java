/*
 * Describes one banner entry with four public String fields; IndexloansBean keeps a list of these.
 */
package bank718.com.mermaid.bean.response.indexloans;

import bank718.com.mermaid.bean.response.NNFEDataBase;

public class BannerBean extends NNFEDataBase{

    public String url;
    public String type;
    public String bannerUrl;
    public String title;
}
