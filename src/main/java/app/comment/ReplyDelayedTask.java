/*
 * Runs after a short delay to set the adapter's reply target from the callback and open the reply
 * input.
 */
package app.comment;

/**
 * 延迟进行一段延迟后的runable任务。
 * 
 *
 */
class ReplyDelayedTask implements Runnable{
	
	final ReplyLoginCallback callback;
	
	ReplyDelayedTask(ReplyLoginCallback callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.adapter.replyReceiver = callback.target;
		callback.adapter.showReplyInput();
	}
}
