/*
 * Both calls answer at once on the calling thread and ignore the activity and the order; only
 * answerPaid chooses the result.
 */
package paysdk;

import android.app.Activity;

/**
 * Stand-in for the WeChat pay SDK and the Alipay SDK, which cannot be had here. It opens no pay
 * screen and moves no money: every order is answered unpaid (the user left the pay screen), unless
 * a test has called setAnswerPaid(true) first.
 */
public final class PaySdk {

    private static volatile boolean answerPaid;

    private PaySdk() {
    }

    /** Tests only: the following payments answer paid (true) or unpaid (false, the default). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Alipay: pays the signed order string; answers the resultStatus ("9000" paid, "6001" left unpaid). */
    public static String alipay(Activity activity, String orderInfo) {
        return answerPaid ? "9000" : "6001";
    }

    /** WeChat: pays with the app pay params; answers the errCode (0 paid, -2 left unpaid). */
    public static int wxpay(Activity activity, Object appParams) {
        return answerPaid ? 0 : -2;
    }
}
