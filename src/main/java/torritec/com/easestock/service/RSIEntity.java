/*
 * Builds three parallel indicator series named k, d and j, one value per OHLCEntity row, from each
 * row's comma-separated getIndicators string. The constructor walks the rows from last to first
 * into temporary lists. It then copies them back reversed, so every output index matches its input
 * row, and the getters expose the resulting lists.
 */
package torritec.com.easestock.service;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.util.StringUtil;

public class RSIEntity {


    private ArrayList<Double> kValues = new ArrayList<>();
    private ArrayList<Double> dValues = new ArrayList<>();
    private ArrayList<Double> jValues = new ArrayList();

    public RSIEntity(List<OHLCEntity> data) {
        List<Double> k = new ArrayList<>();
        List<Double> d = new ArrayList<>();
        List<Double> j = new ArrayList<>();
        if (data != null) {
            int dlen = data.size();
            try {
                if (dlen > 0) {
                    // Walking backwards makes the last row (i == size - 1) the first one handled.
                    // It is the only row that may borrow values from its predecessor.
                    for (int i = data.size() - 1; i >= 0; i--) {
                        String rsiStr = data.get(i).getIndicators();
                        // A single row with a blank getIndicators() gets 50 for all three series.
                        if (StringUtil.isBlank(rsiStr) && data.size() == 1) {
                            k.add(Double.valueOf("" + 50));
                            d.add(Double.valueOf("" + 50));
                            j.add(Double.valueOf("" + 50));
                        } else if (StringUtil.isBlank(rsiStr) && i > 1 && i == data.size() - 1) {
                            // A blank last row, when there are at least three rows (i > 1),
                            // derives its values from the previous row. They are ratios of field
                            // pairs 16/17, 18/19 and 20/21 times 100; e.g. fields 16 and 17 of 3
                            // and 6 give a k of 50. A zero denominator yields Infinity or NaN
                            // rather than an exception.
                            String rs2 = data.get(i - 1).getIndicators();
                            if (!StringUtil.isBlank(rs2)) {
                                String[] p = StringUtil.splitString(rs2, ",");
                                Double kv = (Double.valueOf(p[16]) / Double.valueOf(p[17])) * 100;
                                Double dv = (Double.valueOf(p[18]) / Double.valueOf(p[19])) * 100;
                                Double jv = (Double.valueOf(p[20]) / Double.valueOf(p[21])) * 100;
                                k.add(kv);
                                d.add(dv);
                                j.add(jv);
                            } else {
                                k.add(Double.valueOf("" + 50));
                                d.add(Double.valueOf("" + 50));
                                j.add(Double.valueOf("" + 50));
                            }
                        } else if (!StringUtil.isBlank(rsiStr)) {
                            // Rows with a non-blank getIndicators() take k, d and j directly from comma fields
                            // 8, 9 and 10.
                            String[] parts = StringUtil.splitString(rsiStr, ",");
                            k.add(Double.valueOf(parts[8]));
                            d.add(Double.valueOf(parts[9]));
                            j.add(Double.valueOf(parts[10]));
                        } else {
                            k.add(Double.valueOf("" + 50));
                            d.add(Double.valueOf("" + 50));
                            j.add(Double.valueOf("" + 50));
                        }
                    }

                    // Copying happens only after the loop finishes. Any exception while parsing,
                    // such as a short field list or a non-numeric field, is swallowed below and
                    // leaves all three series empty rather than partly filled.
                    for (int m = k.size() - 1; m >= 0; m--) {
                        kValues.add(k.get(m));
                        dValues.add(d.get(m));
                        jValues.add(j.get(m));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public ArrayList<Double> getKValues() {
        return kValues;
    }

    public void setKValues(ArrayList<Double> kValues) {
        this.kValues = kValues;
    }

    public ArrayList<Double> getDValues() {
        return dValues;
    }

    public void setDValues(ArrayList<Double> dValues) {
        this.dValues = dValues;
    }

    public ArrayList<Double> getJValues() {
        return jValues;
    }

    public void setJValues(ArrayList<Double> jValues) {
        this.jValues = jValues;
    }


}
