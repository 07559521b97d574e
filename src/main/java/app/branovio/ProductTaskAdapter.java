/*
 * Drives the task list on a product detail screen with four item types: a product header (0), a
 * post-count title (1), a post row (2) and an empty placeholder (3). convert casts each entity to
 * ProductTaskMultiEntity, and bindItem dispatches on its item type. Each binder reads the entity
 * field for its type: goodsSimpDetail, totalNum or artSimplePost. Clicks on the product header and
 * post rows go to ProductDetailClickListener and OpenPostClickListener, each given this adapter
 * and the entity.
 */
package app.branovio;

import android.content.Context;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseRecyclerAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.customrecycleviewadapterentity.MultiItemEntity;
import com.dalsaza.whds.model.task.ProductTaskMultiEntity;

import java.util.List;

/**
 * @desc 商品详情中的任务
 */

public class ProductTaskAdapter extends BaseRecyclerAdapter {


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity entity) {
        bindItem(holder, (ProductTaskMultiEntity) entity);
    }

    public ProductTaskAdapter(Context context, List list) {
        super(context, list);

        // These keys must match the getItemType values that bindItem switches on; any other type
        // is bound with nothing.
        addItemType(0, R.layout.item_product_task_productinfo);
        addItemType(1, R.layout.item_product_task_title);
        addItemType(2, R.layout.item_product_task_postinfo);
        addItemType(3, R.layout.view_no_data);

    }

    protected void bindItem(BaseViewHolder holder, ProductTaskMultiEntity entity) {

        switch (entity.getItemType()) {
            case 0:
                bindProductItem(holder, entity);
                break;
            case 1:
                bindPostCountItem(holder, entity);
                break;
            case 2:
                bindPostItem(holder, entity);
                break;
            case 3:
                bindEmptyItem(holder, entity);
                break;
        }
    }

    private void bindEmptyItem(BaseViewHolder holder, final ProductTaskMultiEntity entity) {
    /*
     * 没有发布过文章时显示占位图
     */
        final View emptyView = holder.getView(R.id.ll_rootview);
        // The work is posted to the view's queue, so it runs after binding rather than during it.
        emptyView.post(new BannerSizeRunnable(this, emptyView));

    }

    private void bindPostItem(BaseViewHolder holder, final ProductTaskMultiEntity entity) {

        AvatorView vatorView = holder.getView(R.id.av_task_list_user_avator);
        vatorView.setEventID("1210003");
        // 设置头像资源
        vatorView.setUserInfo(entity.artSimplePost.senderInfo);

        holder.setText(R.id.tv_task_post_username, entity.artSimplePost.senderInfo.getUserName());
        ImageLoader.loadImage(context, holder.getView(R.id.iv_task_post_pic), entity.artSimplePost.imageUrl);
        holder.setText(R.id.tv_task_post_title, entity.artSimplePost.title);
        holder.setText(R.id.tv_task_post_instroduce, entity.artSimplePost.postInstroduce);
        // Prefixing "" turns the value into a String before it reaches setText.
        holder.setText(R.id.tv_task_post_sharecount, "" + entity.artSimplePost.shareCount);
        holder.setText(R.id.tv_task_post_commentnum, "" + entity.artSimplePost.commentNum);


        // A new listener per bind carries this row's entity, so a recycled row opens the post it
        // currently shows.
        holder.setOnClickListener(R.id.ll_content_list_post, new OpenPostClickListener(this, entity));

    }

    private void bindPostCountItem(BaseViewHolder holder, ProductTaskMultiEntity entity) {
        holder.setText(R.id.tv_product_task_postnum, String.format(context.getResources().getString(R.string.task_product_post_num), entity.totalNum));

    }

    private void bindProductItem(BaseViewHolder holder, final ProductTaskMultiEntity entity) {
        holder.setText(R.id.tv_product_task_producttitle, entity.goodsSimpDetail.getGoodsTittle());
        // The price reads "售价: ￥" followed by the minimum goods price, with the currency sign
        // smaller (11) than the label and amount (16).
        SpanTextBuilder.create().append("售价: ", 16).append("￥", 11).append(entity.goodsSimpDetail.getMinGoodsPrice(), 16).into(holder.getView(R.id.tv_product_task_productprice));
        ImageLoader.loadImage(context, holder.getView(R.id.iv_product_task_productpic), entity.goodsSimpDetail.getGoodsPicUrl());
        holder.setOnClickListener(R.id.ll_content_list_product, new ProductDetailClickListener(this, entity));

    }


}
