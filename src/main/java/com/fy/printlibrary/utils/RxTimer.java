package com.fy.printlibrary.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A repeating one-second timer on the main thread. Starting it again replaces the running one.
 */
public class RxTimer {

    private Disposable disposable;

    public interface RxAction {
        /**
         * @param number ticks before this one: 0 one second after the start, then 1, 2 ...
         */
        void action(long number);
    }

    public void intervalfor1sec(final RxAction action) {
        cancel();
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (action != null) {
                            action.action(number);
                        }
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
