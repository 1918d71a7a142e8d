package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stock search result that can be passed between Android components as a Parcelable.
 */
public class SearchStockListVO implements Parcelable {

  private String symbol;
  private String name;
  private String stockId;
  private int suspensionInd;
  private String current;
  private String range;
  private String proportion;
  /**
   * The constructor does not set this field, so it keeps Java's default of 0.
   */
  private int isDelist;

  public SearchStockListVO() {
    this.symbol = "";
    this.name = "";
    this.stockId = "";
    this.suspensionInd = 0;
    // The quote fields default to "0.00" so an unfilled result still shows a number.
    this.current = "0.00";
    this.range = "0.00";
    this.proportion = "0.00";
  }

  /**
   * Gets symbol.
   *
   * @return the symbol
   */
  public String getSymbol() {
    return symbol;
  }

  /**
   * Sets symbol.
   *
   * @param symbol the symbol
   */
  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets name.
   *
   * @param name the name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets stock id.
   *
   * @return the stock id
   */
  public String getStockId() {
    return stockId;
  }

  /**
   * Sets stock id.
   *
   * @param stockId the stock id
   */
  public void setStockId(String stockId) {
    this.stockId = stockId;
  }

  /**
   * Gets suspension ind.
   *
   * @return the suspension ind
   */
  public int getSuspensionInd() {
    return suspensionInd;
  }

  /**
   * Sets suspension ind.
   *
   * @param suspensionInd the suspension ind
   */
  public void setSuspensionInd(int suspensionInd) {
    this.suspensionInd = suspensionInd;
  }

  /**
   * Gets current.
   *
   * @return the current
   */
  public String getCurrent() {
    return current;
  }

  /**
   * Sets current.
   *
   * @param current the current
   */
  public void setCurrent(String current) {
    this.current = current;
  }

  /**
   * Gets range.
   *
   * @return the range
   */
  public String getRange() {
    return range;
  }

  /**
   * Sets range.
   *
   * @param range the range
   */
  public void setRange(String range) {
    this.range = range;
  }

  /**
   * Gets proportion.
   *
   * @return the proportion
   */
  public String getProportion() {
    return proportion;
  }

  /**
   * Sets proportion.
   *
   * @param proportion the proportion
   */
  public void setProportion(String proportion) {
    this.proportion = proportion;
  }

  /**
   * Gets is delist.
   *
   * @return the is delist
   */
  public int getIsDelist() {
    return isDelist;
  }

  /**
   * Sets is delist.
   *
   * @param isDelist the is delist
   */
  public void setIsDelist(int isDelist) {
    this.isDelist = isDelist;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Eight slots in fixed order, two of them ints. The Parcel constructor must read them in this
   * order and with these types.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.symbol);
    dest.writeString(this.name);
    dest.writeString(this.stockId);
    dest.writeInt(this.suspensionInd);
    dest.writeString(this.current);
    dest.writeString(this.range);
    dest.writeString(this.proportion);
    // Written last, so the matching readInt must also come last.
    dest.writeInt(this.isDelist);
  }

  /**
   * Instantiates a new Search stock list vo.
   *
   * @param in the in
   */
  public SearchStockListVO(Parcel in) {
    // Reads in the exact order of writeToParcel. Any field added on one side must be added on the
    // other at the same position.
    this.symbol = in.readString();
    this.name = in.readString();
    this.stockId = in.readString();
    this.suspensionInd = in.readInt();
    this.current = in.readString();
    this.range = in.readString();
    this.proportion = in.readString();
    this.isDelist = in.readInt();
  }

  /**
   * The constant CREATOR.
   */
  public static final Parcelable.Creator<SearchStockListVO> CREATOR = new SearchStockListVOCreator();
}
