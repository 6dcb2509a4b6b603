/*
 * Counts pending work in an atomic integer and exposes it as an Espresso idling resource. acquire
 * raises the count, release lowers it, and the resource is idle only when the count is zero.
 */
package com.quatevex.yishopseller.refcount;

import androidx.test.espresso.IdlingResource;

import java.util.concurrent.atomic.AtomicInteger;

public class RefCounter implements IdlingResource {

    public RefCounter(String name){

    }

    private final AtomicInteger count = new AtomicInteger(0);

    private volatile IdlingResource.ResourceCallback callback;

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public boolean isIdleNow() {
        return count.get() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(IdlingResource.ResourceCallback callback) {
        this.callback = callback;
    }


    public void release() {
        // The callback fires only when a decrement lands exactly on zero. For example, two
        // acquires then two releases give 2, 1, 0, and only the last release notifies. A release
        // without a matching acquire goes below zero and throws.
        int currentCount = count.decrementAndGet();

        if (currentCount == 0 && callback != null){
            callback.onTransitionToIdle();
        }

        if (currentCount < 0) {
            throw new IllegalArgumentException("Counter has benn corrupted!");
        }
    }

    public void acquire() {
        count.getAndIncrement();
    }
}
