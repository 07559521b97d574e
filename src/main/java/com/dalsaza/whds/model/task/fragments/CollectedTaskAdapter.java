/*
 * Binds each collected task to one row of the item layout. A row gets the task type, goods name
 * and picture, user avatar and name, a participation and remaining-time line, and a commission
 * line. The task type code picks one of two layouts. A content task shows its collection name and
 * a budget and hides the store count. Any other type shows the goods minimum price, the product
 * count and a commission marked as a starting price. Each bind also attaches a new collect-button
 * listener that holds this adapter.
 */
package com.dalsaza.whds.model.task.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.utils.imageloadutils.ImageStyleType;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.ArtSimpleGoodsInfo;
import com.dalsaza.whds.entity.ArtTask;

import java.util.List;

public class CollectedTaskAdapter extends BaseQuickAdapter<ArtTask> {
    public CollectedTaskAdapter(Context context, List<ArtTask> data) {
        super(context, R.layout.item_collectedtask, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtTask item) {
        // Set once here and read again at the bottom, so the type label and the commission layout
        // always follow the same type test.
        boolean typeIsContent = false;
        if ("dzsd4029100100230001".equals(item.getTaskType())) {
            typeIsContent = true;
            helper.setText(R.id.tv_itemcollectedtask_tasktype, "内容任务");
        } else {
            helper.setText(R.id.tv_itemcollectedtask_tasktype, "销售任务");
        }

        ArtSimpleGoodsInfo ag = item.getGoodsInfo();
        // Goods name, picture and minimum price are bound only when goods info exists.
        if (ag != null) {
            helper.setText(R.id.tv_item_collectedtask_goodsname, ag.getGoodsTittle());
            ImageLoader.loadImage(context, helper.getView(R.id.iv_collectedtask_goodsicon), ag.getGoodsPicUrl());
        }
        ImageLoader.loadImage(context, helper.getView(R.id.iv_itemcollectedtask_useriocn),
                item.getUserIconUrl(), ImageStyleType.CropCircle);


        helper.setText(R.id.tv_itemcollectedtask_username, item.getUserName());

        TextView tvTime = helper.getView(R.id.tv_item_collectedtask_countandtime);
        // For example, 12 participants gives "参与 12 人  剩余时间 … 天". The count is appended with 18
        // where the rest of the text uses 14, which sets it apart.
        SpanTextBuilder.create().
                append("参与 ", 14).
                append(String.valueOf(item.getPartakeNumber()), 18).
                append(" 人  剩余时间 ", 14).
                append(TimeFormatUtils.toDayCount(item.getRestTime()), 14).
                append(" 天", 14).into(tvTime);

        TextView tvCommisin = helper.getView(R.id.tv_itemcollectedtask_commissition);
        tvCommisin.setTextColor(context.getResources().getColor(R.color.color_text_gold));
        helper.setOnClickListener(R.id.tv_itemcollectedtask_collected, new CollectedTaskClickListener(this));
        if (typeIsContent) {
            helper.setText(R.id.tv_item_collectedtask_committypetips, item.getCollectionName());
            helper.getView(R.id.tv_itemcollectedtask_storecount).setVisibility(View.GONE);
            SpanTextBuilder.create().append("预算：", 16).
                    append(item.getSingleCommision(), 24).
                    into(tvCommisin);
        } else {
            if (ag != null) {
                helper.setText(R.id.tv_item_collectedtask_committypetips, ag.getMinGoodsPrice());
            }
            helper.setText(R.id.tv_itemcollectedtask_storecount, String.valueOf(item.getProductCount()) + "件");
            // Made visible again because the content branch hides this view and rows are reused.
            helper.getView(R.id.tv_itemcollectedtask_storecount).setVisibility(View.VISIBLE);

            // For example, a commission of "20" shows as "佣金：￥20起".
            SpanTextBuilder.create().append("佣金：", 16).
                    append("￥" + item.getSingleCommision(), 24).
                    append("起", 16).
                    into(tvCommisin);
        }
    }
}
