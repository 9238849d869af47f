/*
 * Wraps blocking reads and writes on three history stores (keyword search, location and store
 * search) in one-shot RxJava 1 Observables. The database work runs on the io scheduler, and
 * results reach the caller's Subscriber on the Android main thread. Each store has a load method,
 * an add method that writes and then emits the refreshed list, and a clear method that emits true.
 * There is also a location save that emits whether the write succeeded. Every method subscribes at
 * once and returns the Subscription so the caller can unsubscribe. No state is kept here; the
 * singletons fetched with the passed Context hold it.
 */
package com.welratec.subscriber.history;

import android.content.Context;

import com.welratec.subscriber.entity.LocationAddress;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryRxFacade {

    /**
     * Emits the full keyword list once and then completes. The read starts on an io thread as soon
     * as subscribe is called, and onNext and onCompleted are delivered to observer on the main
     * thread.
     */
    public static Subscription loadSearchHistory(final Context context, Subscriber<? super List<String>> observer) {

        return Observable.create(new Observable.OnSubscribe() {
            // The raw call hands the untyped Subscriber to the typed emit helper, so emit can
            // state the element type the observer expects.
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super List<String>> subscriber) {

                subscriber.onNext(SearchHistoryDb.getInstance(context).getAll());
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Saves keyword, then emits the whole list read after the save. just emits keyword on the io
     * thread and the flatMap function writes it there. The inner Observable reads the list only
     * when flatMap subscribes to it, so the new keyword is already stored when the list is read.
     */
    public static Subscription addSearchHistory(final Context context, String keyword, Subscriber<? super List<String>> observer) {

        return Observable.just(keyword)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return saveAndLoad((String) o);
                    }

                    public Observable<List<String>> saveAndLoad(final String keyword) {

                        // Runs eagerly when flatMap calls saveAndLoad, before the inner Observable
                        // is subscribed, which is what fixes the order of write before read.
                        SearchHistoryDb.getInstance(context).save(keyword);

                        return Observable.create(new Observable.OnSubscribe() {
                            @Override
                            public void call(Object o) {
                                emit((Subscriber) o);
                            }

                            public void emit(Subscriber<? super List<String>> subscriber) {

                                subscriber.onNext(SearchHistoryDb.getInstance(context).getAll());
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Emits true whenever clear returns without throwing, so it signals that the call finished,
     * not how many rows were removed.
     */
    public static Subscription clearSearchHistory(final Context context, Subscriber<? super Boolean> observer) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super Boolean> subscriber) {

                SearchHistoryDb.getInstance(context).clear();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    /**
     * Same pattern as loadSearchHistory, reading the location store instead.
     */
    public static Subscription loadLocationHistory(final Context context, Subscriber<? super List<LocationAddress>> observer) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super List<LocationAddress>> subscriber) {

                subscriber.onNext(LocationHistoryDb.getInstance(context).getAll());
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Emits true when save returns a number greater than zero, and false otherwise. Unlike
     * addLocationHistory, it does not read the list back.
     */
    public static Subscription saveLocation(final Context context, final LocationAddress location, Subscriber<Boolean> observer){
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super Boolean> subscriber) {

                subscriber.onNext(LocationHistoryDb.getInstance(context).save(location)>0);
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * The write and the read happen inside one emit on the io thread, in that order and on the
     * same db reference, so the emitted list includes the location just saved. The return value of
     * save is ignored here.
     */
    public static Subscription addLocationHistory(final Context context, final LocationAddress location, Subscriber<? super List<LocationAddress>> observer){

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super List<LocationAddress>> subscriber) {

                LocationHistoryDb db = LocationHistoryDb.getInstance(context);

                db.save(location);

                subscriber.onNext(db.getAll());
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Empties the location store on the io thread and then emits true, as clearSearchHistory does
     * for keywords.
     */
    public static Subscription clearLocationHistory(final Context context, Subscriber<? super Boolean> observer) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super Boolean> subscriber) {

                LocationHistoryDb.getInstance(context).clear();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }



    /**
     * Reads the store-search table, newest keyword first, in the order
     * StoreSearchHistoryDao.getHistory returns it.
     */
    public static Subscription loadStoreSearchHistory(final Context context, Subscriber<? super List<String>> observer) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super List<String>> subscriber) {

                subscriber.onNext(StoreSearchHistoryDao.getInstance(context).getHistory());
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Mirrors addSearchHistory: addKeyword runs in the flatMap function on the io thread, then the
     * inner Observable reads getHistory. The emitted list therefore already holds keyword with the
     * newest date.
     */
    public static Subscription addStoreSearchHistory(final Context context, String keyword, Subscriber<? super List<String>> observer) {

        return Observable.just(keyword)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object object) {
                        return saveAndLoad((String) object);
                    }

                    public Observable<List<String>> saveAndLoad(final String keyword) {

                        StoreSearchHistoryDao.getInstance(context).addKeyword(keyword);

                        return Observable.create(new Observable.OnSubscribe() {
                            @Override
                            public void call(Object o) {
                                emit((Subscriber) o);
                            }

                            public void emit(Subscriber<? super List<String>> subscriber) {

                                subscriber.onNext(StoreSearchHistoryDao.getInstance(context).getHistory());
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * clearHistory logs and swallows database errors, so true here only means clearHistory
     * returned.
     */
    public static Subscription clearStoreSearchHistory(final Context context, Subscriber<? super Boolean> observer) {

        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super Boolean> subscriber) {

                StoreSearchHistoryDao.getInstance(context).clearHistory();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
