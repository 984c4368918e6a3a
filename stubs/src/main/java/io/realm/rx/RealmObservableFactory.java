// Stand-in for Realm (io.realm): turns live results into RxJava streams. Stored objects are always the live
// ones here, so there are no frozen copies to hand out.
package io.realm.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class RealmObservableFactory {

    /**
     * The flag is ignored here, whereas Realm's factory emits frozen copies when it is true.
     */
    public RealmObservableFactory(boolean emitFrozenObjects) {
    }

    public <E> Flowable<RealmResults<E>> from(RealmResults<E> results) {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            results.addChangeListener(listener);
            emitter.setCancellable(() -> results.removeChangeListener(listener));
            emitter.onNext(results);
        }, BackpressureStrategy.LATEST);
    }
}
