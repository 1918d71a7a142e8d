/*
 * Holds an int score, an int canReward flag and two strings, name and display, with 0 and empty
 * defaults. Nothing here checks that score and canReward agree.
 */
package torritec.com.easestock.VO;

/**
 * Gold coins: a balance, or a reward shown when canReward is 1.
 */
public class ScoreVO {
    private int score = 0;
    /**
     * An int flag, not a boolean; it defaults to 0.
     */
    private int canReward = 0;
    private String name = "";
    private String display = "";

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCanReward() {
        return canReward;
    }

    public void setCanReward(int canReward) {
        this.canReward = canReward;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
