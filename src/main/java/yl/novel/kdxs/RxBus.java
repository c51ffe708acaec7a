/*
 * One app-wide event bus: post hands an object only to current subscribers, and ofType narrows the
 * stream to a single class.
 */
package yl.novel.kdxs;

import io.reactivex.*;
import io.reactivex.subjects.*;

public class RxBus {
  private static final RxBus INSTANCE = new RxBus();
  /**
   * Serialized so that posts from several threads reach subscribers one at a time.
   */
  private final Subject<Object> mBus = PublishSubject.create().toSerialized();

  public static RxBus getInstance() {
    return INSTANCE;
  }

  public void post(Object event) {
    mBus.onNext(event);
  }

  public <T> Observable<T> ofType(Class<T> type) {
    return mBus.ofType(type);
  }
}
