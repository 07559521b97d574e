package pay;

/**
 * BaseActivity 的初始化步骤: play 设置布局, pause 初始化视图和数据, stop 设置监听, next 加载数据(也是重试),
 * previous 其余初始化, seekTo 接收防抖动点击的 view id
 */
public interface PlayerControls {

    void play();

    void pause();

    void stop();

    void next();

    void previous();

    void seekTo(int viewId);
}
