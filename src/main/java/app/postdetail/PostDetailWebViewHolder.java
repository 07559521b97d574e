/*
 * Holds the post-detail WebView and loads a page into it with JavaScript enabled and
 * ProductJsInterface exposed to page script as "notify".
 */
package app.postdetail;

import android.view.View;
import android.webkit.WebSettings;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.BaseWebView;

/**
 * Description ：圈子详情WebView
 */
public class PostDetailWebViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

    private BaseWebView webView;

    public PostDetailWebViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.webview_post_detail);
    }

    public void loadUrl(String url) {
        WebSettings websSetting = webView.getSettings();
        websSetting.setJavaScriptEnabled(true);
        websSetting.setAppCacheEnabled(true);
        // Each call registers the bridge again under the same name, which lets page script call
        // notify.openProduct().
        webView.addJavascriptInterface(new ProductJsInterface(this), "notify");
        webView.requestFocus();
        webView.loadUrl(url);
    }

}
