package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): home feed and discover (issue 5).
 */
class HomePaths {

    static void register(StubServer s) {
    }
}
