package bank718.com.mermaid.global;

import android.content.Context;

import bank718.com.mermaid.biz.record.adapter.RecordAdapter;

import com.velrolin.xinyi.R;

/**
 * Chinese labels for the codes the server sends: loan and investment states, repayment modes,
 * coupons, transaction records, banks and the face-recognition result. An unknown code is shown
 * as it is.
 */
public class StatusString {

    /**
     * The banks a card can be bound to: code, name, recharge limit per transaction and per day
     * (yuan). The server's bank list uses the same codes.
     */
    private static final String[][] BANKS = {
            {"ICBC", "中国工商银行", "50000", "50000"},
            {"ABC", "中国农业银行", "20000", "50000"},
            {"BOC", "中国银行", "50000", "100000"},
            {"CCB", "中国建设银行", "50000", "100000"},
            {"COMM", "交通银行", "50000", "50000"},
            {"CMB", "招商银行", "50000", "50000"},
            {"CIB", "兴业银行", "50000", "50000"},
            {"CEB", "中国光大银行", "50000", "50000"},
            {"CMBC", "中国民生银行", "50000", "50000"},
            {"SPDB", "上海浦东发展银行", "50000", "50000"},
            {"PAB", "平安银行", "50000", "50000"},
            {"PSBC", "中国邮政储蓄银行", "5000", "5000"},
            {"CITIC", "中信银行", "50000", "50000"},
            {"GDB", "广发银行", "50000", "50000"},
            {"HXB", "华夏银行", "50000", "50000"},
    };

    /** The logo of each bank, in the order of BANKS. */
    private static final int[] BANK_ICONS = {
            R.drawable.bank_icbc, R.drawable.bank_abc, R.drawable.bank_boc, R.drawable.bank_ccb,
            R.drawable.bank_comm, R.drawable.bank_cmb, R.drawable.bank_cib, R.drawable.bank_ceb,
            R.drawable.bank_cmbc, R.drawable.bank_spdb, R.drawable.bank_pab, R.drawable.bank_psbc,
            R.drawable.bank_citic, R.drawable.bank_gdb, R.drawable.bank_hxb,
    };

    /**
     * The text of a loan's invest button (or its state): only an OPENED loan can be invested in.
     */
    public static String getLoanStatus(String status) {
        if ("PROPOSED".equals(status)) {
            return "即将发布";
        } else if ("SCHEDULED".equals(status)) {
            return "即将开标";
        } else if ("OPENED".equals(status)) {
            return "立即投资";
        } else if ("FINISHED".equals(status)) {
            return "已满标";
        } else if ("FROZEN".equals(status)) {
            return "已冻结";
        } else if ("FAILED".equals(status)) {
            return "已流标";
        } else if ("SETTLED".equals(status)) {
            return "还款中";
        } else if ("CLEARED".equals(status)) {
            return "已还清";
        }
        return status;
    }

    /**
     * The state of an investment from its loan's state; "筹款中" while the loan is still raising.
     */
    public static String getInvestStatus(String loanStatus) {
        if ("PROPOSED".equals(loanStatus) || "SCHEDULED".equals(loanStatus) || "OPENED".equals(loanStatus)) {
            return "筹款中";
        } else if ("FINISHED".equals(loanStatus) || "FROZEN".equals(loanStatus)) {
            return "已满标";
        } else if ("FAILED".equals(loanStatus)) {
            return "已流标";
        } else if ("SETTLED".equals(loanStatus)) {
            return "还款中";
        } else if ("CLEARED".equals(loanStatus)) {
            return "已还清";
        }
        return loanStatus;
    }

    public static String getRepaymentMode(String method) {
        if ("BulletRepayment".equals(method)) {
            return "一次性还本付息";
        } else if ("MonthlyInterest".equals(method)) {
            return "按月付息到期还本";
        } else if ("EqualInstallment".equals(method)) {
            return "等额本息";
        } else if ("EqualPrincipal".equals(method)) {
            return "等额本金";
        }
        return method;
    }

    public static String getCouponStatus(String status) {
        if ("PLACED".equals(status)) {
            return "未使用";
        } else if ("USED".equals(status)) {
            return "已使用";
        } else if ("EXPIRED".equals(status)) {
            return "已过期";
        }
        return status;
    }

    /**
     * The name of a coupon type. The cash-back name is the literal "返现券", which
     * CommitInvestFragment1 compares by reference.
     */
    public static String getCouDisplayName(String type) {
        if ("REBATE".equals(type)) {
            return "返现券";
        } else if ("PRINCIPAL".equals(type)) {
            return "增值券";
        } else if ("INTEREST".equals(type)) {
            return "加息券";
        } else if ("CASH".equals(type)) {
            return "现金券";
        }
        return "未知奖券类型";
    }

    /**
     * The business of a transaction record (INVEST, DEPOSIT, ...).
     */
    public static String getOperationName(String type) {
        return RecordAdapter.getType(type);
    }

    /**
     * The direction of a transaction record (FREEZE, RELEASE, IN, OUT).
     */
    public static String getOperationType(String operation) {
        return RecordAdapter.getType(operation);
    }

    /**
     * The state of a transaction record (PROCESSING, SUCCESSFUL, ...).
     */
    public static String getOperationStatus(String status) {
        return RecordAdapter.getType(status);
    }

    /**
     * "+" before the amount of a record that brings money into the account, "-" before one that
     * takes it out, "" for any other.
     */
    public static String getOperationSign(String type) {
        if ("DEPOSIT".equals(type) || "OFFLINE_DEPOSIT".equals(type) || "LOAN".equals(type)
                || "INVEST_REPAY".equals(type) || "TRANSFER".equals(type) || "CREDIT_ASSIGN".equals(type)
                || "FEE_ADVANCE_REPAY_INVEST".equals(type)) {
            return "+";
        } else if ("INVEST".equals(type) || "WITHDRAW".equals(type) || "LOAN_REPAY".equals(type)
                || "DISBURSE".equals(type) || "FEE_ADVANCE_REPAY".equals(type)
                || "FEE_LOAN_GUARANTEE".equals(type) || "FEE_LOAN_SERVICE".equals(type)) {
            return "-";
        }
        return "";
    }

    public static String getBankName(String code) {
        int i = bankIndex(code);
        return i < 0 ? code : BANKS[i][1];
    }

    /**
     * The logo drawable of a bank, 0 when the code is unknown.
     */
    public static int getBankIconResId(Context context, String code) {
        int i = bankIndex(code);
        return i < 0 ? 0 : BANK_ICONS[i];
    }

    /**
     * The recharge limit of one transaction, in yuan ("" for an unknown bank).
     */
    public static String getCiAmount(String code) {
        int i = bankIndex(code);
        return i < 0 ? "" : BANKS[i][2];
    }

    /**
     * The recharge limit of one day, in yuan ("" for an unknown bank).
     */
    public static String getDayAmount(String code) {
        int i = bankIndex(code);
        return i < 0 ? "" : BANKS[i][3];
    }

    /**
     * Why a liveness check failed: each result is "00" when it passed.
     */
    public static String getFaceRecognition(String photoResult, String idCardResult) {
        if (!"00".equals(idCardResult)) {
            return "身份证信息核验未通过(" + idCardResult + ")";
        } else if (!"00".equals(photoResult)) {
            return "人脸与身份证照片比对未通过(" + photoResult + ")";
        }
        return "人证比对通过";
    }

    private static int bankIndex(String code) {
        for (int i = 0; i < BANKS.length; i++) {
            if (BANKS[i][0].equalsIgnoreCase(code)) {
                return i;
            }
        }
        return -1;
    }
}
