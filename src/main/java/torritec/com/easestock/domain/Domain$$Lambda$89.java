/*
 * Binds one SearchGlobalListAPPVO into a Func1 that, given a Map, returns
 * Domain.setSearchExpertInfoMap(vo, map), so a map produced later in a stream is paired with the
 * list captured earlier.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.SearchGlobalListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$89 implements Func1 {
    /**
     * The field holds the list object itself, which is what setSearchExpertInfoMap receives.
     */
    private final SearchGlobalListAPPVO arg$1;

    private Domain$$Lambda$89(SearchGlobalListAPPVO searchGlobalListAPPVO) {
        this.arg$1 = searchGlobalListAPPVO;
    }

    public static Func1 lambdaFactory$(SearchGlobalListAPPVO searchGlobalListAPPVO) {
        return new Domain$$Lambda$89(searchGlobalListAPPVO);
    }

    private static Func1 create(SearchGlobalListAPPVO searchGlobalListAPPVO) {
        return new Domain$$Lambda$89(searchGlobalListAPPVO);
    }

    @Override
    public Object call(Object obj) {
        return Domain.setSearchExpertInfoMap(this.arg$1, (Map) obj);
    }
}
