package bank718.com.mermaid.bean;

import java.io.Serializable;

/**
 * Envelope of most backend replies: status 0 is success, 1 an error or an expired login; data
 * holds the payload and msg the reason shown to the user.
 */
public class NNFEHttpResult<T> implements Serializable {

    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
