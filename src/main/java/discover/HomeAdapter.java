/*
 * Binds one home list row per ArtHomeContent: picture, title, introduction and sender come from
 * postSimpleDetail, and a goods strip below is filled from goodsSimpDetail or hidden. Views are
 * looked up through ViewFinder on every bind.
 */
package discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.AvatorView;
import com.dalsaza.whds.common.view.BaseItemAdapter;
import com.dalsaza.whds.entity.ArtHomeContent;
import com.dalsaza.whds.entity.ArtSimpleGoodsInfo;
import com.dalsaza.whds.entity.ArtSimplePost;

/**
 * 首页列表: 每行一篇帖子(配图, 标题, 话题, 发布者), 帖子带商品时下方显示商品
 */
public class HomeAdapter extends BaseItemAdapter<ArtHomeContent> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return inflater.inflate(R.layout.item_home_content, parent, false);
    }

    @Override
    public void bindItemView(ArtHomeContent item, BaseListViewHolder holder, int position) {
        View view = holder.itemView;
        // postSimpleDetail and its senderInfo must be non-null, as their fields are read without
        // checks.
        ArtSimplePost post = item.postSimpleDetail;
        ImageLoader.loadImage(context, ViewFinder.findView(view, R.id.iv_home_post_pic), post.imageUrl, R.drawable.default_loading);
        ((TextView) ViewFinder.findView(view, R.id.tv_home_post_title)).setText(post.title);
        ((TextView) ViewFinder.findView(view, R.id.tv_home_post_description)).setText(post.postInstroduce);
        AvatorView avator = ViewFinder.findView(view, R.id.av_home_user_avator);
        avator.setUserInfo(post.senderInfo);
        ((TextView) ViewFinder.findView(view, R.id.tv_home_username)).setText(post.senderInfo.getUserName());

        // 没有商品时隐藏商品栏
        ArtSimpleGoodsInfo goods = item.goodsSimpDetail;
        View goodsView = ViewFinder.findView(view, R.id.ll_home_goods);
        // Rows are recycled, so both branches set visibility; otherwise a row without goods could
        // keep a previous row's strip. Goods count as absent when the title is null or empty, even
        // if a picture or price exists.
        if (goods == null || TextUtils.isEmpty(goods.getGoodsTittle())) {
            goodsView.setVisibility(View.GONE);
        } else {
            goodsView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, ViewFinder.findView(view, R.id.iv_home_goods_pic), goods.getGoodsPicUrl(), R.drawable.default_loading);
            ((TextView) ViewFinder.findView(view, R.id.tv_home_goods_title)).setText(goods.getGoodsTittle());
            ((TextView) ViewFinder.findView(view, R.id.tv_home_goods_price)).setText("￥" + goods.getMinGoodsPrice());
        }
    }
}
