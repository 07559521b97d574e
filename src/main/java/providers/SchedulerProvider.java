package providers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 回调所在的线程(主线程)
 */
public class SchedulerProvider {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
