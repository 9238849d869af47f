/*
 * Bounded FIFO queue whose public lock and itemAdded condition let a consumer wait for items; only
 * enqueue takes the lock, while the other methods call the inner queue directly.
 */
package com.download.executor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingEventQueue<T> {
    private static String queueName = "EventLatchBlockQueue";
    private BlockingQueue<T> queue = null;

    final Lock lock = new ReentrantLock();

    final Condition itemAdded = lock.newCondition();

    public BlockingEventQueue(int queueSize) {
        // ArrayBlockingQueue needs a positive size; zero or less throws IllegalArgumentException.
        queue = new ArrayBlockingQueue<T>(queueSize);
        queue.poll();
    }

    public void enqueue(T t) {
        lock.lock();
        try {
            // add throws IllegalStateException when the queue is full instead of waiting for
            // space.
            queue.add(t);
            itemAdded.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public T dequeue() {
        return queue.poll();
    }

    public T peekHead() {
        return queue.peek();
    }

    public boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }
}
