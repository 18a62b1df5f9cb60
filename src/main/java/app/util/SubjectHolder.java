/*
 * Holds one process-wide BehaviorSubject, which replays its latest item to each new subscriber.
 */
package app.util;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Shared event subject.
 */
public class SubjectHolder  {

    private static final BehaviorSubject<Object> subject = BehaviorSubject.create();

    public static BehaviorSubject<Object> getSubject() {
        return subject;
    }
}
