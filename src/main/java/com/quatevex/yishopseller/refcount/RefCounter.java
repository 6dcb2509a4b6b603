package com.quatevex.yishopseller.refcount;

import java.util.concurrent.atomic.AtomicInteger;

public class RefCounter implements c.p.a.a {

    /**
     * The name argument is not stored.
     */
    public RefCounter(String name){

    }

    private final AtomicInteger count = new AtomicInteger(0);

    private volatile c.p.a.a.a_2 callback;

    @Override
    public boolean a() {
        return count.get() == 0;
    }


    public void release() {
        // The callback fires every time the count returns to zero. Releasing more often than
        // acquiring throws.
        int currentCount = count.decrementAndGet();

        if (currentCount == 0 && callback != null){
            callback.a();
        }

        if (currentCount < 0) {
            throw new IllegalArgumentException("Counter has benn corrupted!");
        }
    }

    public void acquire() {
        count.getAndIncrement();
    }
}
