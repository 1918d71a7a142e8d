/*
 * Builds K, D and J series from OHLCEntity bars, one value per bar in input order, from fields 5,
 * 6 and 7 of each bar's comma-separated indicator string. Blank bars get 50, except the last bar
 * of a list of at least 9 bars, which is derived from the previous bar's K and D. Values are
 * gathered from the last index back and then reversed. An exception skips the reversal and leaves
 * all three lines empty.
 */
package torritec.com.easestock.service;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.util.StringUtil;

/**
 * 随机指标KDJ
 */
public class KDJEntity {

	private ArrayList<Double> kLine;
	private ArrayList<Double> dLine;
	private ArrayList<Double> jLine;
	
	public KDJEntity(List<OHLCEntity> list) {
		
		this.kLine = new ArrayList<Double>();
		this.dLine = new ArrayList<Double>();
		this.jLine = new ArrayList<Double>();
		
		ArrayList<Double> k = new ArrayList<Double>();
		ArrayList<Double> d = new ArrayList<Double>();
		ArrayList<Double> j = new ArrayList<Double>();
		if(list != null && list.size() > 0){
			try {
				for(int i=list.size()-1;i>=0;i--){
					
					String h =list.get(i).getIndicators();
					if(StringUtil.isBlank(h) && list.size()==1) {
						k.add(50.0);
						d.add(50.0);
						j.add(50.0);
					}else{
						if(StringUtil.isBlank(h) && i>1  && list.size() >= 9 && (i==list.size()-1)){
							//本次无值，历史有值，从当前往前求，一直向前第9个交易日 
							String hNext =list.get(i-1).getIndicators();
							if (!StringUtil.isBlank(hNext)) {
								String [] strs = StringUtil.splitString(hNext, ",");
								//历史前一天有值
								double RSV = 0.0;
								OHLCEntity ohlc = list.get(list.size()-1);
								double CMin = list.get(i).getLow();
								double CMax = list.get(i).getHigh();
								int j1=list.size()-1;
								int i2 = 1;
								// The range covers the last 9 bars: lowest low and highest high.
								// RSV stays 0 when they are equal, which avoids dividing by zero.
								for(;(j1>=0)&& (i2<=9);j1--, i2++){
									if(!(CMin < list.get(j1).getLow())){
										CMin =list.get(j1).getLow();
									}
									if(!(CMax > list.get(j1).getHigh())){
										CMax =list.get(j1).getHigh();
									}
								}
								if(CMax != CMin){
									RSV = ((ohlc.getClose()-CMin)/(CMax-CMin))*100;
								}
								
								// Example: a previous K of 60 and D of 50 with an RSV of 90 give K
								// 70, D about 56.67 and J about 96.67.
								double Knew =  (Double.valueOf(strs[5])*2.0/3.0) + (RSV/3.0);
								double Dnew =  (Double.valueOf(strs[6])*2.0/3.0) + (Knew/3.0);
								double Jnew = 3*Knew - 2*Dnew;
								
								k.add(Knew);
								d.add(Dnew);
								j.add(Jnew);
							}else{
								k.add(50.0);
								d.add(50.0);
								j.add(50.0);
							}
							
						}else if(!StringUtil.isBlank(h)){
							//本次有值，直接取出
							String [] str = StringUtil.splitString(h, ",");
							k.add(Double.valueOf(str[5]));
							d.add(Double.valueOf(str[6]));
							j.add(Double.valueOf(str[7]));
						}else{
							//本次无值
							k.add(50.0);
							d.add(50.0);
							j.add(50.0);
						}
					}
					
				}
				
				for(int i=k.size()-1;i >= 0;i--){
					kLine.add(k.get(i));
					dLine.add(d.get(i));
					jLine.add(j.get(i));
					
				}
			} catch (Exception e) {
			}
			
			
			
			
			
			
		}
		
		
	}

	public ArrayList<Double> getKLine() {
		return kLine;
	}


	public ArrayList<Double> getDLine() {
		return dLine;
	}


	public ArrayList<Double> getJLine() {
		return jLine;
	}



}
