package bank718.com.mermaid.bean.enums;

/**
 * States of a loan on sale, as the backend names them.
 */
public enum LoanStatus {
    PROPOSED, SCHEDULED, OPENED, FINISHED, FROZEN, FAILED, SETTLED, CLEARED
}
