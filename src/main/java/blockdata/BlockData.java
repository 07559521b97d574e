/*
 * Plain holder for one editor block's type and text; text starts empty rather than null.
 */
package blockdata;

/**
 * 富文本编辑器中一个块的数据: type 0 文字, 1 图片, 2 视频; text 为文字内容或图片/视频的本地路径
 */
public class BlockData {

    public int type;

    public String text = "";

    public BlockData() {
    }

    public BlockData(String text) {
        this.text = text;
    }
}
