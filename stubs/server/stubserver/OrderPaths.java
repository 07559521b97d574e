package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): orders, payment, balance, withdrawal, bank cards, ID card (issue 10).
 */
class OrderPaths {

    static void register(StubServer s) {
    }
}
