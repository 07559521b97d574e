/*
 * Declares the one method that page script may call to open a product.
 */
package app.jsbridge;

public interface ProductJsCallback {
    @android.webkit.JavascriptInterface
    void openProduct();
}
