/*
 * Serializable type with no fields, so an instance carries no data.
 */
package bank718.com.mermaid.bean.response.wealth;

import java.io.Serializable;

public class InvestRepayments implements Serializable{

}
