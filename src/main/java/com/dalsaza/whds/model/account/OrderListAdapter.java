/*
 * Renders order rows and wires their buttons: convert fills each row from an OrderInfoEntity and
 * attaches listeners bound to that row. The listeners reach back into the adapter's
 * package-private fields. They record selectedPosition, read requestTag and requestListener, and
 * call openPayDialog, which shows the PayDialogHelper dialog with the stored PayCallback.
 * requestTag stays null until setRequestTag runs, and that null is what the click paths pass on.
 */
package com.dalsaza.whds.model.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.OrderInfoEntity;
import com.dalsaza.whds.entity.request.OrderPayRequestEntity;
import com.dalsaza.whds.net.http.RequestListener;

import java.util.List;

import pay.PayCallback;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfoEntity> {

    /**
     * Receives the response to the confirm-finished request sent from a row's button.
     */
    RequestListener requestListener;

    String requestTag;

    /**
     * -1 until a row's action button is tapped; ConfirmOrderClickListener then overwrites it with
     * that row's layout position.
     */
    int selectedPosition = -1;

    private PayCallback payCallback;

    // Lets the click listeners of this adapter reach the private startPay
    static void openPayDialog(OrderListAdapter adapter, OrderPayRequestEntity entity) {
        adapter.startPay(entity);
    }

    public OrderListAdapter(Activity activity, RequestListener requestListener, PayCallback callback, List<OrderInfoEntity> datas) {
        super(activity, R.layout.item_orderitem, datas);
        this.payCallback = callback;
        this.requestListener = requestListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoEntity entity) {
        ImageLoader.loadImage(this.context, holder.getView(R.id.sdv_itemorder_icon), entity.getGoodsPicUrl());
        holder.setText(R.id.tv_itemorder_goodsname, entity.getGoodsTittle());
        // The price follows the currency sign exactly as String.valueOf renders it, with no
        // rounding or formatting.
        holder.setText(R.id.tv_itemorder_price, "￥ " + String.valueOf(entity.getGoodsPrice()));
        TextView orderStatus = holder.getView(R.id.tv_orderitem_orderstatus);
        // Button visibility and text color are reset on every bind because rows are reused.
        // Without this, a row reused from a status 1 or 3 order would keep its button, and one
        // from a status 5 order would keep its color.
        holder.getView(R.id.tv_itemorder_confrimorder).setVisibility(View.GONE);
        orderStatus.setTextColor(this.context.getResources().getColor(R.color.color_text_deepcolor));
        // Only statuses 1 and 3 show the button, with a pay label and a confirm-receipt label
        // respectively; only status 5 switches to the medium text color.
        switch (entity.getOrderStatus()) {
            case 1:
                orderStatus.setText("待付款");
                holder.setText(R.id.tv_itemorder_confrimorder, "付款");
                holder.getView(R.id.tv_itemorder_confrimorder).setVisibility(View.VISIBLE);
                break;

            case 2:
                orderStatus.setText("待发货");
                break;
            case 3:
                orderStatus.setText("已发货");
                holder.setText(R.id.tv_itemorder_confrimorder, "确认收货");
                holder.getView(R.id.tv_itemorder_confrimorder).setVisibility(View.VISIBLE);
                break;
            case 4:
                orderStatus.setText("交易成功");
                break;
            case 5:
                orderStatus.setText("交易失败");
                orderStatus.setTextColor(context.getResources().getColor(R.color.color_text_mediumcolor));
                break;

            // Unknown statuses clear the status text and leave the button hidden.
            default:
                orderStatus.setText("");
                break;
        }

        holder.setText(R.id.tv_itemorder_ordertiem, TimeFormatUtils.formatTimestamp(entity.getOrderTime(),
                "yy-MM-dd HH:mm"));
        Logger.getMainLogger().error("position: " + holder.getAdapterPosition());
        // New listeners are set on each bind so the button acts on the entity now shown in this
        // row, not on an earlier one.
        holder.getView(R.id.tv_itemorder_confrimorder).setOnClickListener(new ConfirmOrderClickListener(this, holder,
                entity));
        holder.getView(R.id.tv_itemorder_goodsname).setOnClickListener(new GoodsNameClickListener(this));
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setRequestTag(String tag) {
        this.requestTag = tag;
    }

    /**
     * The cast requires this.context to be an Activity, because the dialog is built from it.
     */
    private void startPay(OrderPayRequestEntity entity) {
        PayDialogHelper.showPayDialog((Activity) this.context, requestTag, entity, payCallback);
    }

}
