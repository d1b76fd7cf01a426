package com.zalronix.kuaiji.network;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the running requests per tag (usually the view). Tags are held weakly, so a finished
 * screen is not kept alive by its requests.
 */
public class RequestManager {

    private static volatile RequestManager instance;

    private final Map<Object, List<Disposable>> requests = new WeakHashMap<>();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null tag has no owner to file the request under, so nothing is kept for it.
     */
    public synchronized void add(Object tag, Disposable disposable) {
        if (tag == null || disposable == null) {
            return;
        }
        List<Disposable> list = requests.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            requests.put(tag, list);
        }
        // drop the ones already disposed so the list does not grow without end
        Iterator<Disposable> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDisposed()) {
                iterator.remove();
            }
        }
        list.add(disposable);
    }
}
