/*
 * Handles a collect request's outcome: it logs the adapter's collect event on every result, then,
 * only on success, stores hasCollected in the task, mirrors it in the button's selected state and
 * shows the toast that matches the new state.
 */
package app.branovio;

import app.task.TaskHelper;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.ToastUtils;

class CollectResultCallback implements TaskHelper.CollectCallback {
    final CollectClickListener parent;

    CollectResultCallback(CollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCollectResult(boolean isSuccess, boolean hasCollected) {
        EventTracker.onEvent(parent.adapter.context, parent.adapter.getCollectEventName());
        // On failure the task and the button keep their previous state.
        if (isSuccess) {
            parent.task.setCollectStatus(hasCollected);
            parent.view.setSelected(hasCollected);
            if (hasCollected) {
                ToastUtils.show(parent.adapter.context, parent.adapter.context.getString(R.string.collect_success));
            } else {
                ToastUtils.show(parent.adapter.context, parent.adapter.context.getString(R.string.collect_cancel));
            }
        }
    }
}
