/*
 * Keeps one CombinationVO and calls Domain.access$5800 with it and each LinkedHashSet that is
 * passed in. Since call returns nothing, any effect comes from that Domain method.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.CombinationVO;

import rx.functions.Action1;

final class Domain$$Lambda$104 implements Action1 {
    /**
     * This field is set once in the constructor and is paired with every set later passed to call.
     */
    private final CombinationVO combinationVO;

    private Domain$$Lambda$104(CombinationVO combinationVO) {
        this.combinationVO = combinationVO;
    }

    public static Action1 create(CombinationVO combinationVO) {
        return new Domain$$Lambda$104(combinationVO);
    }

    private static Action1 newInstance(CombinationVO combinationVO) {
        return new Domain$$Lambda$104(combinationVO);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        Domain.access$5800(this.combinationVO, (LinkedHashSet) obj);
    }
}
