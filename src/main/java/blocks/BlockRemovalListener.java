/*
 * Callback a block uses to ask its owner to remove the block's view.
 */
package blocks;

import android.view.View;

/**
 * 块请求把自己的视图从编辑器中删除
 */
public interface BlockRemovalListener {
    void onBlockRemoved(View view);
}
