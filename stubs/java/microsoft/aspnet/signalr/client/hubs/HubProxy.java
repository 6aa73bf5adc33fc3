package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in, in stubs/, for the hub proxy of the old SignalR Java client (not served by any registry), with
 * only the members the IM SDK's HubChannelClient calls: {@code invoke} and {@code on} with one to three
 * arguments. See {@link HubConnection} for what goes over the websocket.
 */
public class HubProxy {

    static final Gson GSON = new Gson();

    public interface SubscriptionHandler1<E1> {
        void run(E1 p1);
    }

    public interface SubscriptionHandler2<E1, E2> {
        void run(E1 p1, E2 p2);
    }

    public interface SubscriptionHandler3<E1, E2, E3> {
        void run(E1 p1, E2 p2, E3 p3);
    }

    /** A handler for one method, called when a frame brings exactly as many arguments as it has types. */
    private static final class Subscription {
        final String method;
        final Class<?>[] types;
        final Handler handler;

        Subscription(String method, Class<?>[] types, Handler handler) {
            this.method = method;
            this.types = types;
            this.handler = handler;
        }
    }

    private interface Handler {
        void run(Object[] args);
    }

    private final HubConnection mConnection;
    private final String mHubName;
    private final List<Subscription> mSubscriptions = new ArrayList<>();

    HubProxy(HubConnection connection, String hubName) {
        mConnection = connection;
        mHubName = hubName;
    }

    String getHubName() { return mHubName; }

    /** Calls the hub's method with these arguments; throws WebsocketNotConnectedException when not connected. */
    public void invoke(String method, Object... args) {
        mConnection.send(mHubName, method, args);
    }

    @SuppressWarnings("unchecked")
    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> type1) {
        subscribe(eventName, new Class<?>[]{type1}, a -> handler.run((E1) a[0]));
    }

    @SuppressWarnings("unchecked")
    public <E1, E2> void on(String eventName, SubscriptionHandler2<E1, E2> handler, Class<E1> type1, Class<E2> type2) {
        subscribe(eventName, new Class<?>[]{type1, type2}, a -> handler.run((E1) a[0], (E2) a[1]));
    }

    @SuppressWarnings("unchecked")
    public <E1, E2, E3> void on(String eventName, SubscriptionHandler3<E1, E2, E3> handler,
                                Class<E1> type1, Class<E2> type2, Class<E3> type3) {
        subscribe(eventName, new Class<?>[]{type1, type2, type3}, a -> handler.run((E1) a[0], (E2) a[1], (E3) a[2]));
    }

    private void subscribe(String method, Class<?>[] types, Handler handler) {
        synchronized (mSubscriptions) {
            mSubscriptions.add(new Subscription(method, types, handler));
        }
    }

    /** Hands a frame's arguments, converted to each handler's types, to the handlers of that method. */
    void dispatch(String method, JsonArray arguments) {
        List<Subscription> subscriptions;
        synchronized (mSubscriptions) {
            subscriptions = new ArrayList<>(mSubscriptions);
        }
        for (Subscription s : subscriptions) {
            if (!s.method.equalsIgnoreCase(method) || s.types.length != arguments.size()) continue;
            Object[] args = new Object[s.types.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = GSON.fromJson(arguments.get(i), s.types[i]);
            }
            s.handler.run(args);
        }
    }
}
