// Stand-in for Blankj utilcode UiMessageUtils (com.blankj.utilcode.util): the app's message bus, delivered to listeners on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UiMessageUtils {
    private static final UiMessageUtils INSTANCE = new UiMessageUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UiMessageCallback> listeners = new CopyOnWriteArrayList<>();

    private UiMessageUtils() {
    }

    public static UiMessageUtils getInstance() {
        return INSTANCE;
    }

    public void addListener(UiMessageCallback listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(UiMessageCallback listener) {
        listeners.remove(listener);
    }

    public void send(int id) {
        send(id, null);
    }

    // Always posted, so listeners hear it on the main thread after the sender's current work.
    public void send(int id, Object obj) {
        UiMessage message = new UiMessage(id, obj);
        handler.post(() -> {
            for (UiMessageCallback listener : listeners) listener.handleMessage(message);
        });
    }

    public static final class UiMessage {
        private final int id;
        private final Object object;

        private UiMessage(int id, Object object) {
            this.id = id;
            this.object = object;
        }

        public int getId() {
            return id;
        }

        public Object getObject() {
            return object;
        }
    }

    public interface UiMessageCallback {
        void handleMessage(UiMessage localMessage);
    }
}
