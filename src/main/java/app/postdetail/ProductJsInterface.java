/*
 * Bridges the page's openProduct call to an app event by posting OttoEventType.BUGING_LAYER
 * through EventBusHelper with null arguments.
 */
package app.postdetail;

import app.jsbridge.ProductJsCallback;

import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.entity.OttoEventType;

class ProductJsInterface implements ProductJsCallback {
    final PostDetailWebViewHolder holder;

    ProductJsInterface(PostDetailWebViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The annotation is what makes this method visible to page script.
     */
    @android.webkit.JavascriptInterface
    @Override
    public void openProduct() {
        EventBusHelper.post(null, OttoEventType.BUGING_LAYER, null);
    }
}
