/*
 * Same ordering as AscendingStringComparator: both arguments are cast to String and compared with
 * compareTo, so a non-String key throws ClassCastException.
 */
package torritec.com.easestock.utils;

import java.util.Comparator;

final class AscendingStringKeyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings((String) o1, (String) o2);
    }

    public int compareStrings(String str1, String str2) {
        return str1.compareTo(str2);
    }
}
