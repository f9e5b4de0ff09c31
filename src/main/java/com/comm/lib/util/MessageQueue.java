/*
 * A bounded LinkedList whose add drops items from the head to make room before appending.
 */
package com.comm.lib.util;

import java.util.LinkedList;

/**
 * A queue of at most capacity items: adding to a full queue drops the oldest item.
 */
public class MessageQueue<E> extends LinkedList<E> {

    private final int capacity;

    public MessageQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public synchronized boolean add(E e) {
        // With capacity 3 holding a, b and c, adding d leaves b, c and d; with capacity 0,
        // removeFirst on the empty list throws NoSuchElementException.
        while (size() >= capacity) {
            removeFirst();
        }
        return super.add(e);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }
}
