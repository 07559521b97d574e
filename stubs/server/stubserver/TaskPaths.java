package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): tasks, task detail, task manager and answering tasks (issues 7, 8).
 */
class TaskPaths {

    static void register(StubServer s) {
    }
}
