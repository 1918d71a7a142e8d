/*
 * Mutable holder pairing a chart value with its drawn points and area.
 */
package torritec.com.easestock.widget;

import android.graphics.PointF;
import android.graphics.RectF;

class ChartElementPosition {
    public Double value;
    public PointF startPoint;
    public PointF endPoint;
    public RectF area;
}
