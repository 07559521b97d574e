/*
 * Drives the post detail list. It builds the header, text, picture, video and plain-text rows in
 * code and binds each item by its type. Both comment types go to CommentListAdapter for creating
 * and binding. The scroll listener added in attachLoadMore forwards every scroll event to the
 * callback from setCallback, while paging goes to the listener passed to attachLoadMore. clear
 * empties the list and the reply target for a reload, and release drops the callback and stops
 * video playback.
 */
package adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DensityUtils;
import com.dalsaza.whds.common.utils.TimeFormatUtils;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.mcustomvideoview.VideoPlayer;
import com.dalsaza.whds.entity.AbsDataItem;
import com.dalsaza.whds.entity.postdetail.DataCollecter;
import com.dalsaza.whds.entity.postdetail.DataContent;
import com.dalsaza.whds.entity.postdetail.DataGoodsInfo;
import com.dalsaza.whds.entity.postdetail.DataHead;
import com.dalsaza.whds.entity.postdetail.PostDetailItemType;
import com.dalsaza.whds.model.post.activities.PostDetailActivity;

import app.comment.CommentListAdapter;
import callback.PostDetailCallback;

/**
 * 帖子详情列表: 头部, 文字/图片/视频段落, 商品, 收藏数, 评论; 点评论回复评论者
 */
public class PostDetailAdapter extends CommentListAdapter {

    /**
     * Receives scroll events only. It is null until setCallback runs and goes back to null in
     * release, which is why both forwarding calls check it.
     */
    private PostDetailCallback callback;

    public PostDetailAdapter(PostDetailActivity activity) {
        super(activity);
        // Tags this adapter's requests with the page's request tag, taken from the same activity.
        setRequestTag(activity.getRequestTag());
    }

    /**
     * 有下一页(showLoadMore)时滑到底部由 listener 加载; 滑动事件交给 setCallback 设置的回调
     */
    public void attachLoadMore(RecyclerView recyclerView, final PostDetailCallback listener) {
        // Paging goes straight to the listener captured here, not to the callback field, so
        // load-more keeps working even after release clears that field.
        attachTo(recyclerView, new CommentListener() {
            @Override
            public void onLoadMore() {
                listener.loadMore();
            }
        });
        // 第一页评论在详情加载完后请求
        hideLoadMore();
        // The callback field is read each time an event fires, so a callback set after this call
        // still receives scroll events.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (callback != null) {
                    callback.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (callback != null) {
                    callback.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setCallback(PostDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * Resets the list for a fresh load: it drops the reply target, empties the data and hides the
     * load-more footer.
     */
    public void clear() {
        clearReplyReceiver();
        setData(null);
        hideLoadMore();
    }

    /**
     * VideoPlayer.release is static, so it is not tied to any one video row of this list.
     */
    public void release() {
        callback = null;
        VideoPlayer.release();
    }

    /**
     * 键盘收起后, 再写的是帖子的评论
     */
    public void onKeyboardHidden() {
        clearReplyReceiver();
    }

    /**
     * 回复评论时的输入框 (CommentListAdapter 的同名方法用于评论列表页)
     */
    @Override
    public void showReplyInput() {
        // The cast relies on context being the PostDetailActivity given to the constructor.
        PostDetailActivity activity = (PostDetailActivity) context;
        activity.showKeyBoard(activity.cvCommentLayer.getEditText());
        // A reply receiver must already be set when this runs. The hint names the user being
        // answered until onKeyboardHidden clears that receiver.
        activity.cvCommentLayer.getEditText().setHint("回复 " + getReplyReceiver().getUserName());
    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Example: at a density of 2.0, 12 dp gives 24 px, so rows get 24 px left and right and 12
        // px top and bottom.
        int padding = DensityUtils.dipToPx(context, 12);
        View view;
        switch (viewType) {
            case PostDetailItemType.HEAD_TYPE:
                LinearLayout head = new LinearLayout(context);
                head.setOrientation(LinearLayout.VERTICAL);
                ImageView cover = new ImageView(context);
                cover.setId(R.id.iv_post_detail_cover);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cover is fixed at 200 dp high and cropped to fill it, whatever the image's
                // own ratio.
                head.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 200)));
                // bindItemView looks these views up by the ids set here, so the two methods must
                // use the same ids.
                head.addView(newText(R.id.tv_post_detail_title, 18, R.color.color_standard_1));
                head.addView(newText(R.id.tv_post_detail_sender_name, 13, R.color.color_standard_3));
                view = head;
                break;
            case PostDetailItemType.PIC_CONTENT_TYPE:
                ImageView picture = new ImageView(context);
                // Lets the picture row take its height from the loaded image's aspect ratio.
                picture.setAdjustViewBounds(true);
                view = picture;
                break;
            case PostDetailItemType.VIDEO_CONTENT_TYPE:
                VideoPlayer player = new VideoPlayer(context);
                // Setting layout params here makes the null check below skip this view, so it
                // keeps its 200 dp height.
                player.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 200)));
                view = player;
                break;
            case PostDetailItemType.COMMENT_POST_TYPE:
            case PostDetailItemType.COMMENT_USER_TYPE:
                // Comment rows return early, so they get neither the padding nor the default
                // layout params applied below.
                return super.createItemView(inflater, parent, viewType);
            default:
                // 文字, 收藏数, 商品
                view = newText(0, 15, R.color.color_standard_1);
                break;
        }
        view.setPadding(padding, padding / 2, padding, padding / 2);
        // Only views without layout params get full width and wrap-content height. The header and
        // text rows land here; the video row does not.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private TextView newText(int id, int sizeSp, int colorRes) {
        TextView textView = new TextView(context);
        // An id of 0 marks a view that is never looked up later, so no id is set.
        if (id != 0) {
            textView.setId(id);
        }
        // The single-argument setTextSize takes sp units.
        textView.setTextSize(sizeSp);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        return textView;
    }

    @Override
    public void bindItemView(AbsDataItem item, BaseListViewHolder holder, int position) {
        View view = holder.itemView;
        // item.type decides both the cast and the expected view shape, so it must match the type
        // the row was created with. A type with no case leaves the row unbound.
        switch (item.type) {
            case PostDetailItemType.HEAD_TYPE:
                DataHead head = (DataHead) item;
                // A placeholder shows while the cover loads.
                ImageLoader.loadImage(context, ViewFinder.findView(view, R.id.iv_post_detail_cover), head.imageUrl, R.drawable.default_loading);
                ((TextView) ViewFinder.findView(view, R.id.tv_post_detail_title)).setText(head.title);
                ((TextView) ViewFinder.findView(view, R.id.tv_post_detail_sender_name)).setText(
                        head.postUserInfo.getUserName() + "  " + TimeFormatUtils.formatTimestamp(head.postTime, "MM-dd HH:mm"));
                break;
            case PostDetailItemType.TEXT_CONTENT_TYPE:
                ((TextView) view).setText(((DataContent) item).articleInfo.articleContent);
                break;
            case PostDetailItemType.PIC_CONTENT_TYPE:
                // For a picture row, articleContent holds the image address rather than text, and
                // it is loaded into the row view itself.
                ImageLoader.loadImage(context, (ImageView) view, ((DataContent) item).articleInfo.articleContent, R.drawable.default_loading);
                break;
            case PostDetailItemType.VIDEO_CONTENT_TYPE:
                ((VideoPlayer) view).setVideoUrl(((DataContent) item).articleInfo.videoUrl);
                break;
            case PostDetailItemType.COLLECTER_TYPE:
                // Save count and comment count share one line; for example, 3 and 12 give "3人收藏
                // 12条评论".
                DataCollecter collecter = (DataCollecter) item;
                ((TextView) view).setText(collecter.savaNum + "人收藏  " + collecter.commentNum + "条评论");
                break;
            case PostDetailItemType.GOODS_INFO_TYPE:
                // The goods title is followed by two spaces and the minimum price after ￥.
                DataGoodsInfo goods = (DataGoodsInfo) item;
                ((TextView) view).setText(goods.artGoodsInfo.goodsTittle + "  ￥" + goods.artGoodsInfo.minGoodsPrice);
                break;
            case PostDetailItemType.COMMENT_POST_TYPE:
            case PostDetailItemType.COMMENT_USER_TYPE:
                // Both comment types are bound by CommentListAdapter, matching how their views
                // were created.
                super.bindItemView(item, holder, position);
                break;
        }
    }
}
