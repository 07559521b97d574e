package schedulers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 耗时工作(网络, 压缩)所在的线程
 */
public class RxSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
