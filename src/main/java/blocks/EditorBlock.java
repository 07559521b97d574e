/*
 * Shared state for one editor block. Context, width, data and the removal listener are set from
 * outside, and getView has the subclass build the view once.
 */
package blocks;

import android.content.Context;
import android.view.View;

import blockdata.BlockData;

/**
 * 富文本编辑器中的一个块; 图片/视频块由编辑器用无参构造创建, 再依次设置 context, 宽度和数据
 */
public abstract class EditorBlock {

    protected Context context;
    protected int width;
    protected BlockData blockData;
    protected BlockRemovalListener removalListener;
    private View view;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBlockData(BlockData blockData) {
        this.blockData = blockData;
    }

    public BlockData getBlockData() {
        return blockData;
    }

    public int getType() {
        // Reads the type from blockData, so it throws until setBlockData has been given a non-null
        // value.
        return blockData.type;
    }

    public void setBlockRemovalListener(BlockRemovalListener removalListener) {
        this.removalListener = removalListener;
    }

    /**
     * 第一次调用时创建, 之后总是同一个视图
     */
    public View getView() {
        // createView runs at most once per block, and only after the fields it reads have been
        // set.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    protected abstract View createView();
}
