/*
 * Stand-in for the shop platform's server: one visitor's session, found by the SESSION cookie.
 */
package stubserver;

final class Session {
    final String id;
    /** The logged-in account's user_id, or null while logged out. */
    String userId;
    /** The last captcha text drawn for this session; used once. */
    String captcha;
    /** Failed logins since the last successful one. */
    int failedLogins;

    Session(String id) {
        this.id = id;
    }
}
