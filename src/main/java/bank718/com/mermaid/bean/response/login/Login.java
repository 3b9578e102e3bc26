/*
 * Bundles a session token with the User and UserFund objects; all three classes are Serializable
 * and have fixed serialVersionUID values.
 */
package bank718.com.mermaid.bean.response.login;

import java.io.Serializable;

public class Login implements Serializable {
    private static final long serialVersionUID = -6494796309384645892L;

    public String token;
    public User user;
    public UserFund userFund;

}
