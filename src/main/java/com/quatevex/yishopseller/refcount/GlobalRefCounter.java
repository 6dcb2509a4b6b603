/*
 * Holds one process-wide RefCounter behind static calls: code marks work busy with acquire and
 * done with release, while Espresso waits on the resource from getCounter.
 */
package com.quatevex.yishopseller.refcount;

import androidx.test.espresso.IdlingResource;

/**
 * 全局 RefCounter
 */
public class GlobalRefCounter {

    private static final RefCounter counter = new RefCounter("GLOBAL");

    public static IdlingResource getCounter(){ return counter; }

    /**
    * 引用计数器+1
    */
    public static void acquire(){
        counter.acquire();
    }

    /**
    * 引用计数器-1
    */
    public static void release(){
        counter.release();
    }
}
