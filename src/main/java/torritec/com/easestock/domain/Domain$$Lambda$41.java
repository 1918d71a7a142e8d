/*
 * Maps a LinkedHashSet to the result of MemberInfoRepository.getMemberInfos, as a Func1 bound to a
 * single repository chosen at creation.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.MemberInfoRepository;

import rx.functions.Func1;

final /* synthetic */ class Domain$$Lambda$41 implements Func1 {
    /**
     * The repository is captured here rather than a Domain, so every call goes straight to
     * getMemberInfos on this one instance.
     */
    private final MemberInfoRepository arg$1;

    private Domain$$Lambda$41(MemberInfoRepository memberInfoRepository) {
        this.arg$1 = memberInfoRepository;
    }

    public static Func1 lambdaFactory$(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$41(memberInfoRepository);
    }

    private static Func1 get$Lambda(MemberInfoRepository memberInfoRepository) {
        return new Domain$$Lambda$41(memberInfoRepository);
    }

    /**
     * The incoming Object must be a LinkedHashSet, or the cast throws ClassCastException before
     * the repository is reached.
     */
    @Override
    public Object call(Object obj) {
        return this.arg$1.getMemberInfos((LinkedHashSet) obj);
    }
}
