package com.elneren.shomecam.core.utils.event;

/**
 * A value posted through LiveData that is to be acted on once, such as a toast or a navigation.
 * Written in Java so that Kotlin callers may read it either as getContentIfNotHandled() or as the
 * property contentIfNotHandled; both forms stand in the callers.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null after that.
     */
    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    public T peekContent() {
        return content;
    }
}
