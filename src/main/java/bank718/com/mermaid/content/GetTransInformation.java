package bank718.com.mermaid.content;

import java.text.DecimalFormat;

/**
 * Formats bank-card and amount texts for display.
 */
public class GetTransInformation {

    /**
     * The card number masked as the first four digits, "****" and the last three, as the card
     * screens show it: "6222021234567890123" gives "6222****123". A number too short to mask is
     * returned as it is.
     */
    public static String getBankCardNum(String cardNo) {
        if (cardNo == null || cardNo.length() < 7) {
            return cardNo;
        }
        return cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 3);
    }

    /**
     * An amount with thousands separators: "50000" gives "50,000". Text that is not a number is
     * returned as it is.
     */
    public static String getSeperateAmount(String amount) {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(amount));
        } catch (RuntimeException e) {
            return amount;
        }
    }
}
