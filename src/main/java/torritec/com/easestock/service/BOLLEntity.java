/*
 * Builds Bollinger middle, upper and lower series from OHLCEntity bars, one value per bar in input
 * order. For each bar, fields 11, 12 and 13 of its comma-separated indicator string supply the
 * bands. A blank string is replaced by 50 when the list has fewer than 20 bars, and otherwise by
 * bands computed from closes. Bars are scanned from the last index back into temporary lists,
 * which are then copied in reverse. Any exception skips that copy and leaves all three bands
 * empty.
 */
package torritec.com.easestock.service;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.util.StringUtil;

/**
 * 布林带
 */
public class BOLLEntity {
	
	private ArrayList<Double> middleBand;//中线
	private ArrayList<Double> upperBand;//上线
	private ArrayList<Double> lowerBand;//下线
	
	public BOLLEntity(List<OHLCEntity> list){
		
		this.middleBand = new ArrayList<>();
		this.upperBand = new ArrayList<>();
		this.lowerBand = new ArrayList<>();
		
		ArrayList<Double> mb = new ArrayList<>();
		ArrayList<Double> ub = new ArrayList<>();
		ArrayList<Double> lb = new ArrayList<>();
		
		
		
		if(list != null && list.size() >0){
			try {
				for(int i =list.size()-1; i >= 0 ; i--){
					String h = list.get(i).getIndicators();
					if(StringUtil.isBlank(h) && list.size()<20){
						//数据不足20天，填入默认值50
						mb.add(50.0);
						ub.add(50.0);
						lb.add(50.0);
					}else{
						if(StringUtil.isBlank(h) && list.size()>=20){
							//本次无值，用最近20天的收盘价求均值及标准差
							double sum = 0.0;
							// The window is always the last 20 bars of the list, not the 20 ending
							// at bar i, so every blank bar gets the same bands.
							int j=list.size()-1;
							int n = 1;
							for(;(j>=0)&& (n <=20); j--,n++){
								sum+=list.get(j).getClose();
							}
							double avg = sum/20;
							double diffPow =0.0;
							j=list.size()-1;
							n=1;
							for(;(j>=0)&& (n <=20); j--,n++){
								diffPow += Math.pow(list.get(j).getClose()-avg, 2);
								
							}
							// The deviation is divided by 20, a population deviation. For example,
							// closes alternating between 9 and 11 give an average of 10, a
							// deviation of 1, and bands of 10, 12 and 8.
							double MD = Math.sqrt(diffPow/20);
							
							mb.add(avg);
							ub.add(avg+2*MD);
							lb.add(avg-2*MD);
						
						}else if(!StringUtil.isBlank(h)){
							String []str =StringUtil.splitString(h, ",");
							mb.add(Double.valueOf(str[11]));
							ub.add(Double.valueOf(str[12]));
							lb.add(Double.valueOf(str[13]));
						}else{
							//最后添加暂未得出的消息
							mb.add(50.0);
							ub.add(50.0);
							lb.add(50.0);
						}
						
					}
				}
				for(int i =mb.size()-1; i >= 0 ; i--){
					middleBand.add(mb.get(i));
					upperBand.add(ub.get(i));
					lowerBand.add(lb.get(i));
				}
				
			} catch (Exception e) {
			}
			
			
			
			
			
		}
		
		
		
	}

	public ArrayList<Double> getMiddleBand() {
		return middleBand;
	}

	public void setMiddleBand(ArrayList<Double> middleBand) {
		this.middleBand = middleBand;
	}

	public ArrayList<Double> getUpperBand() {
		return upperBand;
	}

	public void setUpperBand(ArrayList<Double> upperBand) {
		this.upperBand = upperBand;
	}

	public ArrayList<Double> getLowerBand() {
		return lowerBand;
	}

	public void setLowerBand(ArrayList<Double> lowerBand) {
		this.lowerBand = lowerBand;
	}



}
