/*
 * Pairs a stock name with an id in public fields. equals and hashCode both use exactly these two
 * fields with null-safe checks, so equal entries hash alike. Two entries match only when both name
 * and id are equal, and null matches only null.
 */
package torritec.com.easestock.VO;

public class HistoryStockVO {
    public String name;
    public String id;

    public HistoryStockVO() {
    }

    public HistoryStockVO(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryStockVO that = (HistoryStockVO) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
