package base.common.core.router;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One route: a pattern, and what to do with input that it matches.
 */
public abstract class RouteHandler {
    private final Pattern pattern;
    /**
     * The input being routed, set before handleMatch runs.
     */
    protected String route;

    public RouteHandler(String urlPattern) {
        this.pattern = Pattern.compile(urlPattern);
    }

    /**
     * Handles input the pattern matched. Returns true when the input was taken, false to let the
     * next route try.
     */
    public abstract boolean handleMatch(Context context, Matcher matcher);

    /**
     * Returns false without calling handleMatch when the pattern does not match.
     */
    public boolean handle(Context context, String input) {
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            route = input;
            return handleMatch(context, matcher);
        }
        return false;
    }
}
