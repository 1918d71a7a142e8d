/*
 * Builds a short and a long indicator series, one value per OHLCEntity row. Rows with a non-blank
 * getIndicators string read both values from it. Blank rows get 50, or, once there are at least 6
 * rows, a value computed from the highs, lows and close of a window of rows ending at that row.
 * Rows are walked from last to first and the results reversed, so each index matches its row.
 */
package torritec.com.easestock.service;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.util.StringUtil;

public class WREntity {


    private ArrayList<Double> wrShort = new ArrayList<>();
    private ArrayList<Double> wrLong = new ArrayList<>();

    public WREntity(List<OHLCEntity> data) {
        List<Double> s = new ArrayList<>();
        List<Double> l = new ArrayList<>();

        if (data != null) {
            int dlen = data.size();
            try {
                if (dlen > 0) {
                    for (int i = data.size() - 1; i >= 0; i--) {
                        String rsiStr = data.get(i).getIndicators();
                        // With fewer than 6 rows, a blank getIndicators() gives 50 for both series.
                        if (StringUtil.isBlank(rsiStr) && data.size() < 6) {
                            s.add(Double.valueOf("" + 50));
                            l.add(Double.valueOf("" + 50));
                        } else if (StringUtil.isBlank(rsiStr) && (data.size() >= 6) && (data.size() < 10)) {
                            // With 6 to 9 rows, a blank row keeps short at 50 and computes long
                            // over up to 6 rows ending at row i. The window shrinks near the start
                            // of the list.
                            s.add(Double.valueOf("" + 50));
                            double sdmax = data.get(i).getLow();
                            double sdmin = data.get(i).getHigh();
                            for (int m = i, n = 1; ((m >= 0) && (n <= 6)); m--, n++) {
                                // Despite their names, sdmax ends as the lowest low and sdmin as
                                // the highest high in the window.
                                sdmax = sdmax < data.get(m).getLow() ? sdmax : data.get(m).getLow();
                                sdmin = sdmin > data.get(m).getHigh() ? sdmin : data.get(m).getHigh();
                            }
                            // The value is (highest high - close) / (highest high - lowest low) *
                            // 100. Example: highest high 12, lowest low 8 and close 11 give 25. A
                            // window whose high equals its low gives NaN or Infinity, not an
                            // exception.
                            Double ls = (sdmin - data.get(i).getClose()) / (sdmin - sdmax) * 100;
                            l.add(ls);
                        } else if (StringUtil.isBlank(rsiStr) && (data.size() >= 10)) {
                            // With 10 or more rows, a blank row computes short over a 10-row
                            // window and long over a 6-row window, both by the same formula.
                            double sdmax = data.get(i).getLow();
                            double sdmin = data.get(i).getHigh();
                            for (int m = i, n = 1; ((m >= 0) && (n <= 10)); m--, n++) {
                                sdmax = sdmax < data.get(m).getLow() ? sdmax : data.get(m).getLow();
                                sdmin = sdmin > data.get(m).getHigh() ? sdmin : data.get(m).getHigh();
                            }
                            Double ls = (sdmin - data.get(i).getClose()) / (sdmin - sdmax) * 100;
                            s.add(ls);
                            double ldmax = data.get(i).getLow();
                            double ldmin = data.get(i).getHigh();
                            for (int m = i, n = 1; ((m >= 0) && (n <= 6)); m--, n++) {
                                ldmax = ldmax < data.get(m).getLow() ? ldmax : data.get(m).getLow();
                                ldmin = ldmin > data.get(m).getHigh() ? ldmin : data.get(m).getHigh();
                            }
                            Double ll = (ldmin - data.get(i).getClose()) / (ldmin - ldmax) * 100;

                            l.add(ll);
                        } else if (!StringUtil.isBlank(rsiStr)) {
                            // Rows with a non-blank getIndicators() take short and long directly from comma
                            // fields 14 and 15.
                            String[] parts = StringUtil.splitString(rsiStr, ",");
                            s.add(Double.valueOf(parts[14]));
                            l.add(Double.valueOf(parts[15]));
                        } else {
                            s.add(Double.valueOf("" + 50));
                            l.add(Double.valueOf("" + 50));
                        }
                    }

                    // Copying runs only after the loop, so an exception from a bad field is
                    // swallowed below and leaves both series empty.
                    for (int m = s.size() - 1; m >= 0; m--) {
                        wrShort.add(s.get(m));
                        wrLong.add(l.get(m));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public ArrayList<Double> getWrShort() {
        return wrShort;
    }

    public void setWrShort(ArrayList<Double> wrShort) {
        this.wrShort = wrShort;
    }

    public ArrayList<Double> getWrLong() {
        return wrLong;
    }

    public void setWrLong(ArrayList<Double> wrLong) {
        this.wrLong = wrLong;
    }


}
