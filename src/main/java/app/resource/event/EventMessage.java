package app.resource.event;

/**
 * EventBus payload: an event type (an EventType index) and an optional text, e.g. an id, "1"/"0"
 * or a JSON string.
 */
public class EventMessage {
    private final int type;
    private final String data;

    public EventMessage(int type) {
        this(type, null);
    }

    public EventMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /**
     * The text passed with the event, or null when there was none.
     */
    public String getData() {
        return data;
    }
}
