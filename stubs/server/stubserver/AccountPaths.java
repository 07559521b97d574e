package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): user centre, profile, addresses, fans, collections, messages, geek (issue 9).
 */
class AccountPaths {

    static void register(StubServer s) {
    }
}
