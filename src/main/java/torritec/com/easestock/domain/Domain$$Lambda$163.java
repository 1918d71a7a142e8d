/*
 * Each call passes two values to the static Domain.mergeExpertInfos and returns its result: the
 * combination captured at creation and the incoming Map.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.CombinationListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$163 implements Func1 {
    /**
     * This is fixed for the life of the instance, so every call works against the same combination
     * object.
     */
    private final CombinationListAPPVO combination;

    private Domain$$Lambda$163(CombinationListAPPVO combinationListAPPVO) {
        this.combination = combinationListAPPVO;
    }

    public static Func1 create(CombinationListAPPVO combinationListAPPVO) {
        return new Domain$$Lambda$163(combinationListAPPVO);
    }

    private static Func1 newInstance(CombinationListAPPVO combinationListAPPVO) {
        return new Domain$$Lambda$163(combinationListAPPVO);
    }

    @Override
    public Object call(Object obj) {
        return Domain.mergeExpertInfos(this.combination, (Map) obj);
    }
}
