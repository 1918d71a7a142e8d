/*
 * Lets a stream map each SearchGlobalListAPPVO through Domain.attachSearchExpertInfo, with the
 * Domain captured by lambdaFactory$ passed as its first argument; the emitted value is whatever
 * that method returns.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.SearchGlobalListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$86 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$86(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$86(domain);
    }

    private static Func1 create(Domain domain) {
        return new Domain$$Lambda$86(domain);
    }

    @Override
    public Object call(Object obj) {
        return Domain.attachSearchExpertInfo(this.arg$1, (SearchGlobalListAPPVO) obj);
    }
}
