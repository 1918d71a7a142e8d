/*
 * Holds one option's display text, its int value and how many votes it has, defaulting to "" or 0.
 * count is stored as given and is not computed here.
 */
package torritec.com.easestock.VO;

/**
 * One vote option: its text, value and vote count.
 */
public class VoteVO {
    private String text = "";
    private int value = 0;
    private int count = 0;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
