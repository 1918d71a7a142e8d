/*
 * Adapts a MemberInfoRepository to an RxJava Func1. Call treats its argument as a LinkedHashSet
 * and returns whatever getMemberInfos yields for that set on the captured repository.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.MemberInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$58 implements Func1 {
    /**
     * The repository is fixed at construction, and every call goes to this same instance.
     */
    private final MemberInfoRepository arg$1;

    private Domain$$Lambda$58(MemberInfoRepository memberInfoRepository) {
        this.arg$1 = memberInfoRepository;
    }

    public static Func1 get$Lambda(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$58(memberInfoRepository);
    }

    private static Func1 create(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$58(memberInfoRepository);
    }

    @Override
    public Object call(Object object) {
        return this.arg$1.getMemberInfos((LinkedHashSet) object);
    }
}
