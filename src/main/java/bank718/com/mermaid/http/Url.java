/*
 * Holds the server base address and the web page addresses built on it. HOST_BASE is read once,
 * when the interface is first initialised, from the xinyi.host system property, with a built-in
 * fallback. The %s, %1s and %2s slots are filled with String.format, which takes the arguments in
 * order.
 */
package bank718.com.mermaid.http;

/**
 * @description http接口管理
 */

public interface Url {

    //基础地址；JVM 属性 xinyi.host 可指向别的服务器
     String HOST_BASE = System.getProperty("xinyi.host", "https://www.lender.example/");

    //投资人问卷调查地址
     String surVeyUrl="https://www.lender.example/h5/questions/%1s?access_token=%2s&uid=%3s&os=android";

    //Invest合同入口
    String Invest_contract= HOST_BASE +"user/%1s/invest/%2s/contract";

    //帮助中心地址
    String API_HELP_CENTER = HOST_BASE +"fish/helpCenter/index.html";

    String PRODECT_DESC= HOST_BASE +"fish/htm/description.html?requestId=%s";

    String PRODECT_SECURITY= HOST_BASE +"fish/htm/riskInfo.html?requestId=%s";

    //服务协议
    String SERVICEPROTOCAL_URL= HOST_BASE +"html/serviceProtocal.htm";

    //授权委托书确认函
    String ENTRUSTED_URL = HOST_BASE + "html/entrusted.htm";

    //个人信息申请
    String PERSONINFOAPPLY_URL = HOST_BASE + "html/personInfoApply.html";

    //额度申请
    String AMTAPPLY_URL = HOST_BASE + "html/amtApply.html";

    //服务协议
    String SERVAGREE_URL = HOST_BASE + "html/servAgree.html";

    //电子签约告知函
    String ELECSIGNATURE_URL = HOST_BASE + "html/elecSignature.htm";




}
