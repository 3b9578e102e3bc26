/*
 * Declares no members of its own, so all behaviour comes from AdActicity.
 */
package bank718.com.mermaid.biz.splash;

public class SplashActivity extends AdActicity {

}
