/*
 * A failure carries text and a code; ready and finish carry no data.
 */
package pay;

/**
 * 订单支付的进度回调: onReady 开始请求支付参数, onPayFailed 失败(提示文字, 状态码), onFinish 支付完成
 */
public interface PayCallback {

    void onReady();

    void onPayFailed(String msg, int code);

    void onFinish();
}
