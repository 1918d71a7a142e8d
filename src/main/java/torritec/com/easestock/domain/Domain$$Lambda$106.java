/*
 * Pairs a captured CombinationVO with each incoming Map and returns what Domain.access$3200 yields
 * for the two. The same combination object is used for every map this instance receives.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.CombinationVO;

import rx.functions.Func1;

final class Domain$$Lambda$106 implements Func1 {
    private final CombinationVO combinationVO;

    private Domain$$Lambda$106(CombinationVO combinationVO) {
        this.combinationVO = combinationVO;
    }

    public static Func1 create(CombinationVO combinationVO) {
        return new Domain$$Lambda$106(combinationVO);
    }

    private static Func1 newInstance(CombinationVO combinationVO) {
        return new Domain$$Lambda$106(combinationVO);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The map is cast from Object, so a value of any other type throws ClassCastException
        // here.
        return Domain.access$3200(this.combinationVO, (Map) obj);
    }
}
