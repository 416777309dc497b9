// Stand-in for the company's common library (com.common.android), written for this app:
// app-wide event bus over RxJava 1.
package com.common.android.fui.rxanroid;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Posted events go to every current subscriber of their type. Subscriptions can be kept per owner
 * and ended together with unSubscribe(owner).
 */
public class RxBusManager {
    private static RxBusManager instance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static synchronized RxBusManager getInstance() {
        if (instance == null) {
            instance = new RxBusManager();
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events of the given type posted from now on.
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription owned = subscriptions.get(owner);
        if (owned == null) {
            owned = new CompositeSubscription();
            subscriptions.put(owner, owned);
        }
        owned.add(subscription);
    }

    /**
     * Ends and forgets every subscription kept for owner.
     */
    public synchronized void unSubscribe(Object owner) {
        CompositeSubscription owned = subscriptions.remove(owner);
        if (owned != null) {
            owned.unsubscribe();
        }
    }
}
