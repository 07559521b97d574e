package stubserver;

/**
 * Stand-in for the app's server (part of stubs/): answering tasks: uploads and commitTask (issue 8).
 */
class AnswerPaths {

    static void register(StubServer s) {
    }
}
