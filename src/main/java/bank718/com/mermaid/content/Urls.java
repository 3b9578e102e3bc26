/*
 * Holds two page address prefixes ending in requestId=, to which a request id is appended.
 */
package bank718.com.mermaid.content;

/**
 * 一些URL
 */
public class Urls {

    public static final String description = "http://10.4.33.251/fish/htm/description.html?requestId=";
    public static final String riskInfo = "http://10.4.33.251/fish/htm/riskInfo.html?requestId=";// 风险提示
}
