package bank718.com.mermaid.bean.response;

import java.io.Serializable;

/**
 * Envelope of the account service's replies (captcha, passwords, bank cards): success tells the
 * outcome, errorMessage the reason of a refused request and errorMessage2 the detail of a failed
 * operation, and data the payload.
 */
public class ApiResult<T> implements Serializable {

    public boolean success;
    public String errorMessage;
    public String errorMessage2;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessage2() {
        return errorMessage2;
    }
}
