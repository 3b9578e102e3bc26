/*
 * Holds a user's profile as public fields: mostly Strings, plus five boolean flags and one nested
 * referral object. Both User and its nested class are Serializable, and the fixed serialVersionUID
 * keeps stored copies readable when fields are added.
 */
package bank718.com.mermaid.bean.response.login;

import java.io.Serializable;

public class User implements Serializable {
    private static final long serialVersionUID = 34919976085269265L;

    public String id;
    public String name;
    public String clientCode;
    public String mobile;
    public String email;
    public String registerDate;
    public String lastLoginDate;
    public String lastModifiedBy;
    public String status;
    public String priv;
    public String employeeId;
    public String type;
    public String loginName;
    public String idNumber;
    public String timeGroup;
    public String userCenterId;
    public boolean enabled;
    public boolean normal;
    public boolean enterprise;
    public String englishName;
    public String certificate;
    public String source;
    public ReferralEntityBean referralEntity;
    public boolean referralRewarded;
    public boolean registryRewarded;
    public String channel;
    public String groupId;
    public String managerId;

    /**
     * Nested reference with entityId and realm; it has to stay Serializable, or serializing a User
     * that holds one throws NotSerializableException.
     */
    public static class ReferralEntityBean implements Serializable {

        public String entityId;
        public String realm;
    }

}
