package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): post detail, comments, follow, collect, share and buying (issue 6).
 */
class PostPaths {

    static void register(StubServer s) {
    }
}
