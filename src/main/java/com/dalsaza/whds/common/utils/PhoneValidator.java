/*
 * Regex checks for names, mobile numbers, ID card numbers and other card numbers. Every check
 * returns false for null, and String.matches must match the whole text, not a part of it.
 */
package com.dalsaza.whds.common.utils;

/**
 * 输入校验
 */
public class PhoneValidator {

    /**
     * 姓名由字母 数字 汉字 下划线组成
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]+");
    }

    /**
     * 11位手机号
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 15位或18位身份证号 (末位可为X)
     */
    public static boolean isValidIdCard(String idCard) {
        // Example: seventeen digits followed by x passes, while sixteen digits fails both
        // alternatives.
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * 其他证件号: 字母和数字
     */
    public static boolean isValidCardNumber(String number) {
        return number != null && number.matches("[A-Za-z0-9]+");
    }
}
