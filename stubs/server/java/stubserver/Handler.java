/*
 * Stand-in for the shop platform's server: answers the requests to one path.
 */
package stubserver;

import java.io.IOException;

interface Handler {
    void handle(Call call) throws IOException;
}
