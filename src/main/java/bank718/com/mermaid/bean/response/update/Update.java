/*
 * Serializable pair of a version code and a download URL, both strings, so any version comparison
 * must parse versionCode first.
 */
package bank718.com.mermaid.bean.response.update;

import java.io.Serializable;

public class Update implements Serializable{
    public String versionCode;
    public String downloadUrl;
}
