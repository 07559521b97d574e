/*
 * Java does not inherit method annotations, so overriding methods need @JavascriptInterface too
 * for scripts to reach them.
 */
package pay;

import android.webkit.JavascriptInterface;

/**
 * 网页脚本通过 "notify" 调用的接口
 */
public abstract class JsBridge {

    @JavascriptInterface
    public abstract void notifyOnAndroid(String json);

    @JavascriptInterface
    public abstract String getSQNum();
}
