/*
 * Holds one lazily created instance. addPatchFile only logs the path it is given and applies
 * nothing.
 */
package com.dalsaza.whds.common.utils;

/**
 * 热修复补丁. Patches cannot be applied in this build, so the downloaded file is only logged.
 */
public class PatchLoader {

    private static PatchLoader instance;

    public static PatchLoader getInstance() {
        if (instance == null) {
            // The first call creates the instance, and every later call returns that same object.
            instance = new PatchLoader();
        }
        return instance;
    }

    public void addPatchFile(String path) {
        Logger.getMainLogger().info("patch file: " + path);
    }
}
