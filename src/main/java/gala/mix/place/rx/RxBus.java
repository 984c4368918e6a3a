/*
 * Passes posted objects to subscribers through a serialized PublishSubject, so send may be called
 * from several threads, and exposes the subject as a Flowable.
 */
package gala.mix.place.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: objects sent go to everyone subscribed at that moment. Subscribers that fall behind
 * get the latest event.
 */
public class RxBus {
    /**
     * Serializing makes concurrent onNext calls arrive one at a time. A PublishSubject keeps no
     * past events, so late subscribers miss what was sent before.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Flowable<Object> asFlowable() {
        // Each call builds a new Flowable over the same subject.
        return bus.toFlowable(BackpressureStrategy.LATEST);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }
}
