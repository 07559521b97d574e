/*
 * On tap, logs tracking event 1210002 and posts a PostActionEvent with action open_post_detail and
 * the entity's post ID on the shared CenterBus, leaving the handling to whichever subscriber
 * receives it.
 */
package app.branovio;

import android.view.View;

import app.postaction.PostActionEvent;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.model.task.ProductTaskMultiEntity;

class OpenPostClickListener implements View.OnClickListener {
    final ProductTaskAdapter host;
    final ProductTaskMultiEntity entity;

    OpenPostClickListener(ProductTaskAdapter host, ProductTaskMultiEntity entity) {
        this.host = host;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(host.context, "1210002");
        PostActionEvent event = new PostActionEvent(host.context, "open_post_detail");
        // artSimplePost is read at click time, so it must be set by then.
        event.setPostId(entity.artSimplePost.postID);
        CenterBus.getInstance().post(event);
    }
}
