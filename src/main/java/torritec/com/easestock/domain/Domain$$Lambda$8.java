/*
 * Binds a Domain, a String and a MyStockAlarmRulesVO into an RxJava Observable.OnSubscribe. Every
 * subscription calls lambda$null$24$Domain with those two values and the new Subscriber.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.MyStockAlarmRulesVO;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$8 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    /**
     * Only the reference is held, so any change made to this object after capture is seen by later
     * subscriptions.
     */
    private final MyStockAlarmRulesVO arg$3;

    private Domain$$Lambda$8(Domain domain, String str, MyStockAlarmRulesVO myStockAlarmRulesVO) {
        this.arg$1 = domain;
        this.arg$2 = str;
        this.arg$3 = myStockAlarmRulesVO;
    }

    public static Observable.OnSubscribe get$Lambda(Domain domain, String str, MyStockAlarmRulesVO myStockAlarmRulesVO) {
        return new Domain$$Lambda$8(domain, str, myStockAlarmRulesVO);
    }

    private static Observable.OnSubscribe create(Domain domain, String str, MyStockAlarmRulesVO myStockAlarmRulesVO) {
        return new Domain$$Lambda$8(domain, str, myStockAlarmRulesVO);
    }

    @Override
    public void call(Object object) {
        this.arg$1.lambda$null$24$Domain(this.arg$2, this.arg$3, (Subscriber) object);
    }
}
