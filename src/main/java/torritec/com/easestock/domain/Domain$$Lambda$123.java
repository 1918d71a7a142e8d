/*
 * Turns a LinkedHashSet into the result of getMemberInfos on the captured MemberInfoRepository.
 * The whole set is sent to the repository in a single call, not element by element.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.MemberInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$123 implements Func1 {
    private final MemberInfoRepository memberInfoRepository;

    private Domain$$Lambda$123(MemberInfoRepository memberInfoRepository) {
        this.memberInfoRepository = memberInfoRepository;
    }

    public static Func1 create(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$123(memberInfoRepository);
    }

    private static Func1 newInstance(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$123(memberInfoRepository);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The set is passed as received, and its order is the order in which elements were first
        // added.
        return this.memberInfoRepository.getMemberInfos((LinkedHashSet) obj);
    }
}
