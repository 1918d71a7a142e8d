/*
 * Plain holder for one moving-average line to display: its values plus a label, period and color,
 * with no computation.
 */
package torritec.com.easestock.service;

import java.util.List;

//MA模型
public class MALineEntity {
	
	private List<Float> values;		//均线数据
	private String label;			//如 5日均线
	private int period;				//均线周期
	private int color;				//颜色
	
	public MALineEntity(){
		
	}
	
	public MALineEntity(List<Float> values, String label, int period, int color){
		// The list is kept by reference, not copied, so later changes by the caller show up
		// through getValues.
		this.values = values;
		this.label = label;
		this.period = period;
		this.color = color;
	}

	public List<Float> getValues() {
		return values;
	}

	public void setValues(List<Float> values) {
		this.values = values;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	


}
