/*
 * Builds request form fields from a bean by calling each getter it declares itself and keying the
 * result by the property name.
 */
package bank718.com.mermaid.utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a bean into the form fields of a request.
 */
public class BeanConverter {

    public static Map<String, String> toMap(Object javaBean) {
        Map<String, String> result = new HashMap<String, String>();

        // getDeclaredMethods leaves out getters inherited from superclasses.
        Method[] methods = javaBean.getClass().getDeclaredMethods();
        for (Method method : methods) {
            try {
                if (method.getName().startsWith("get")) {
                    String field = method.getName();
                    field = field.substring(field.indexOf("get") + 3);
                    // E.g. "getUserName" becomes "userName"; a method named just "get" throws here
                    // and is skipped.
                    field = field.toLowerCase().charAt(0) + field.substring(1);
                    // A getter that takes arguments, or otherwise throws, is skipped by the empty
                    // catch.
                    Object value = method.invoke(javaBean, (Object[]) null);
                    // A null value is sent as "".
                    result.put(field, null == value ? "" : value.toString());
                }
            } catch (Exception e) {
            }
        }

        return result;
    }
}
