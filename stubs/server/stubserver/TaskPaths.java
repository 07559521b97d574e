package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): tasks, task detail, product pages, task manager (issue 7).
 */
class TaskPaths {

    static void register(StubServer s) {
    }
}
