/*
 * Defines event names as string constants for an event bus; each value equals its field name, so a
 * sender and a receiver must use the same constant or an identical string to match.
 */
package bank718.com.mermaid.content;

public interface EventBusKeys {

    /** 首页投资视图切换  **/
    String INDEX_2 = "INDEX_2";
    /**  登录待签名账号 **/
    String AccoutChange = "AccoutChange";
    /**  用户检测签署完毕  **/
    String certificated = "certificated";
    /** 解绑卡 **/
    String delBindCard = "delBindCard";
    /** 已登录 **/
    String login = "login";
    /** 退出或未登录 **/
    String unLogin = "unLogin";
    /** 手势密码  **/
    String gpwd = "gpwd";

    /** 关闭申请页**/
    String Finish_apply_page = "Finish_apply_page";

    /** 关闭我的融资页面**/
    String Finish_My_financing_list = "Finish_My_financing_list";
    /** 通知非第一次登录的用户设置交易密码 **/
    String hasSetDealPsd = "hasSetDealPsd";
    /** 通知非第一次登录的用户去绑卡 **/
    String hadBindCard = "hadBindCard";
}
