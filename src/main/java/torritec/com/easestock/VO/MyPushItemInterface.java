/*
 * Nests two interfaces that declare accessor contracts: Stock for a stock id, name and symbol, and
 * Combination for a combination id and title. The outer class has no members of its own.
 */
package torritec.com.easestock.VO;

public class MyPushItemInterface {
    public interface Stock{
        public String getStockId();
        public void setStockId(String stockId);
        public String getName();
        public void setName(String name);
        public String getSymbol();
        public void setSymbol(String symbol);
    }
    public interface Combination{
        public String getCombinationId();
        public void setCombinationId(String combinationId);
        public String getTitle();
        public void setTitle(String title);
    }
}
