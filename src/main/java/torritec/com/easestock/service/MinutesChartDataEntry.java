/*
 * Holds one instrument's intraday minute series and turns it into axis labels for a minute chart.
 * getPriceLabels places five price levels symmetrically around referencePrice, and when mode is 0
 * it widens the spread to the minute low farthest from the reference. getTimeLabels and
 * getScaleValues give the time axis and a three-step scale built from the minute highs. Labels
 * reflect whatever minutes list and referencePrice are set when they are asked for.
 */
package torritec.com.easestock.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinutesChartDataEntry {

    private int count = 0;
    private int mode = 0;
    private String startTime = "09:30";
    private List<MinutesChartDataEntry.MinutesData> minutes = new ArrayList<>();
    private Double referencePrice;
    private String openLabel = "开盘";
    private String updateTime = "2016-06-17 14:59:57";
    private int isDelist;
    private int suspensionInd;
    private String quoteType;

    /**
     * Fixed at 241 no matter how many entries minutes holds or what count is set to.
     */
    public int getTradingMinutes() {
        return 241;
    }

    /**
     * @param denominator 分母(当前最高值)
     * @param isYTClose   昨日收盘价为分母设定为true
     */
    public List<Map<String, Double>> getPriceLabels(double denominator, boolean isYTClose) {
        List<Map<String, Double>> labelData;
        // A missing or zero reference price yields the shared immutable empty list. This also
        // keeps the percentage divisions below from dividing by zero.
        if (referencePrice == null || referencePrice == 0) {
            labelData = Collections.EMPTY_LIST;
        } else {
            // The default half-range is ten percent of the reference. It is kept when mode is not
            // 0, when minutes is empty, or when the lows show no spread.
            double gap = referencePrice * 0.10;
            if (mode == 0 && minutes.size() > 0) {
                // When isYTClose is true, denominator seeds both bounds, so it always falls inside
                // the range. Otherwise the bounds start open and only the lows set them.
                double mlow = isYTClose ? denominator : Double.MAX_VALUE;
                double mhigh = isYTClose ? denominator : 0;

                for (MinutesData d : minutes) {
                    Double l = d.getLow();
                    // Both bounds are taken from getLow, so the range spans the minute lows only.
                    mlow = l < mlow ? l : mlow;
                    mhigh = l > mhigh ? l : mhigh;
                }
                if (mhigh - mlow != 0) {
                    // The gap becomes the larger distance from the reference to either bound.
                    // Example: reference 10 and lows from 9.5 to 10.8, with isYTClose false, give
                    // gap 0.8. The five labels are then 10.8, 10.4, 10, 9.6 and 9.2, with
                    // percentages 0.08, 0.04, 0, -0.04 and -0.08.
                    if (Math.abs(mhigh - referencePrice) > Math.abs(mlow - referencePrice)) {
                        gap = Math.abs(mhigh - referencePrice);
                    } else {
                        gap = Math.abs(mlow - referencePrice);
                    }
                }
            }

            // Five maps ordered from top to bottom, at +gap, +gap/2, 0, -gap/2 and -gap. Each
            // holds a price key and a percentage key relative to the reference.
            labelData = new ArrayList<>();
            Map<String, Double> lblmap_1 = new HashMap<>(2);
            lblmap_1.put("price", referencePrice + gap);
            lblmap_1.put("percentage", gap / referencePrice);
            labelData.add(lblmap_1);

            Map<String, Double> lblmap_2 = new HashMap<>(2);
            lblmap_2.put("price", referencePrice + gap / 2);
            lblmap_2.put("percentage", gap / 2 / referencePrice);
            labelData.add(lblmap_2);

            Map<String, Double> lblmap_3 = new HashMap<>(2);
            lblmap_3.put("price", referencePrice);
            lblmap_3.put("percentage", 0d);
            labelData.add(lblmap_3);

            Map<String, Double> lblmap_4 = new HashMap<>(2);
            lblmap_4.put("price", referencePrice - gap / 2);
            lblmap_4.put("percentage", -0.5 * gap / referencePrice);
            labelData.add(lblmap_4);

            Map<String, Double> lblmap_5 = new HashMap<>(2);
            lblmap_5.put("price", referencePrice - gap);
            lblmap_5.put("percentage", -1 * gap / referencePrice);
            labelData.add(lblmap_5);
        }
        return labelData;
    }

    public List<String> getTimeLabels() {
        // Only the first label follows startTime; the other four are fixed strings.
        return Arrays.asList(startTime,"10:30","11:30/13:00","14:00","15:00");
    }

    public List<Double> getScaleValues() {
        List<Double> scaleValues;
        // min stays 0 and max starts at 0, so the scale always runs from 0 up to the highest
        // minute high. An empty list gives 0, 0, 0. Example: highs 10.2 and 10.6 give 10.6, 5.3
        // and 0.
        double max = 0;
        double min = 0;
        for (MinutesData d : minutes) {
            Double v = d.getHigh();
            if (v > max) {
                max = v;
            }
        }
        scaleValues = Arrays.asList(max, (max - min) / 2 + min, min);

        return scaleValues;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(Double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public List<MinutesData> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<MinutesData> minutes) {
        this.minutes = minutes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOpenLabel() {
        return openLabel;
    }

    public void setOpenLabel(String openLabel) {
        this.openLabel = openLabel;
    }

    public void setIsDelist(int isDelist) {
        this.isDelist = isDelist;
    }

    public void setSuspensionInd(int suspensionInd) {
        this.suspensionInd = suspensionInd;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public static class MinutesData {
        private String time;
        private Double low;
        private Double close;
        private Double high;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Double getLow() {
            return low;
        }

        public void setLow(Double low) {
            this.low = low;
        }

        public Double getClose() {
            return close;
        }

        public void setClose(Double close) {
            this.close = close;
        }

        public Double getHigh() {
            return high;
        }

        public void setHigh(Double high) {
            this.high = high;
        }


    }
}
