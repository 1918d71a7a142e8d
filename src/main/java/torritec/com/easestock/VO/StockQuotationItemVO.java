/*
 * Carries one labelled quotation entry as three text fields with plain getters and setters. Each
 * starts as an empty string, so an unset colour reads as "" rather than null.
 */
package torritec.com.easestock.VO;

/**
 * One entry of a stock's full quotation: its label, its value and the colour ("#rrggbb") the
 * value is shown in.
 */
public class StockQuotationItemVO {
    private String text = "";
    private String value = "";
    private String color = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
