/*
 * onStart runs on the thread that calls Luban.launch; onSuccess and onError then come on the main
 * thread.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's OnCompressListener (top.zibin:Luban), which cannot be had here. Called on
 * the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
