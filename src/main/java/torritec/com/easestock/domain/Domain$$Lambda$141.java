/*
 * Maps each LinkedHashSet to the result of getMemberInfos on the MemberInfoRepository captured at
 * creation; the set is passed on as is, with its insertion order.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.MemberInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$141 implements Func1 {
    private final MemberInfoRepository arg$1;

    private Domain$$Lambda$141(MemberInfoRepository memberInfoRepository) {
        this.arg$1 = memberInfoRepository;
    }

    public static Func1 create(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$141(memberInfoRepository);
    }

    private static Func1 createPrivate(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$141(memberInfoRepository);
    }

    @Override
    public Object call(Object obj) {
        // A null repository causes a NullPointerException here, on the first call rather than at
        // creation.
        return this.arg$1.getMemberInfos((LinkedHashSet) obj);
    }
}
