/*
 * Holds two string constants, each equal to its own field name.
 */
package bank718.com.mermaid.content;

public interface BroadcastKeys {

    String TO_CHANGE_GPWD = "TO_CHANGE_GPWD";
    String TO_CHANGE_GEST_PWD = "TO_CHANGE_GEST_PWD";
}
