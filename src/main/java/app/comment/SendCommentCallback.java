/*
 * Request listener for sendComment that keeps the base success handling and then shows a success
 * toast using the adapter's context.
 */
package app.comment;

import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.net.http.HttpContext;
import com.dalsaza.whds.net.http.SimpleRequestListener;

class SendCommentCallback extends SimpleRequestListener{

	final CommentListAdapter adapter;
	
	SendCommentCallback(CommentListAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onHttpRequestSuccess(String result, HttpContext httpContext) {
		
		super.onHttpRequestSuccess(result, httpContext);
		ToastUtils.show(adapter.context, "回复成功!");
	}
}
