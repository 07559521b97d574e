/*
 * On tap, logs tracking event 1210001 and posts a TaskController with action task_product_detail,
 * carrying the goods detail URL, onto CenterBus. SaleTaskClickListener posts the same action for
 * list rows; this one takes the URL from the entity's goodsSimpDetail.
 */
package app.branovio;

import android.view.View;

import com.dalsaza.centerbus.CenterBus;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.model.task.ProductTaskMultiEntity;
import com.dalsaza.whds.model.task.TaskController;

class ProductDetailClickListener implements View.OnClickListener {
    final ProductTaskAdapter host;
    final ProductTaskMultiEntity entity;

    ProductDetailClickListener(ProductTaskAdapter host, ProductTaskMultiEntity entity) {
        this.host = host;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(host.context, "1210001");
        TaskController event = new TaskController(host.context, "task_product_detail");
        event.setUrl(entity.goodsSimpDetail.getProductDetailUrl());
        CenterBus.getInstance().post(event);
    }
}
