/*
 * Builds DIF, DEA and MACD series from OHLCEntity bars, one value per bar in input order, read
 * from fields 2, 3 and 4 of each bar's comma-separated indicator string. Blank bars get 0. The
 * exception is the last bar of a list of at least three bars whose previous bar has values; that
 * bar is extended from the previous bar's fields 0, 1 and 3 by exponential smoothing. Values are
 * gathered backwards and then reversed, and an exception leaves all three lists empty.
 */
package torritec.com.easestock.service;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.util.StringUtil;

/**
 * MACD指标
 */
public class MACDEntity {

	private List<Double> DIF; 	//快慢均线数据差值	DIF=EMA（close,Days1）- EMA（close, Days2）
	private List<Double> DEA; 	//DIF的近期均值 		DEA=EMA（DIF,Days3）
	private List<Double> MACD;	//2*(DIF-DEA)
	
	public MACDEntity(List<OHLCEntity> list){
		
		this.DIF = new ArrayList<Double>();
		this.DEA = new ArrayList<Double>();
		this.MACD = new ArrayList<Double>();
		
		List<Double> dif = new ArrayList<Double>();
		List<Double> dea = new ArrayList<Double>();
		List<Double> macd = new ArrayList<Double>();
		
		if(list != null && list.size()>0){
			try {
				//倒序开始求值
				for(int i=list.size()-1;i>= 0; i--){
					String h = list.get(i).getIndicators();
					if (StringUtil.isBlank(h) && list.size() ==1) {
						//只有一天且无值
						dif.add(0.0);
						dea.add(0.0);
						macd.add(0.0);
					}else{
						if(StringUtil.isBlank(h) && i >1 && (i==list.size()-1) ){
							//最新一天无值，由前一天的值递推
							String hNext =list.get(i-1).getIndicators();
							if (!StringUtil.isBlank( hNext)) {
								//前一天有数据
								String []str =StringUtil.splitString(hNext, ",");
								//本次的DIF或者EMA12和EMA26
								double DIFNEW = Double.valueOf(str[0])*11.0/13.0 + list.get(i).getClose()*2.0/13.0 - (Double.valueOf(str[1])*25.0/27.0 + list.get(i).getClose()*2.0/27.0);
								// Fields 0 and 1 are smoothed toward the close with weights 2/13
								// and 2/27, then subtracted; field 3 takes the new DIF with weight
								// 2/10. Example: fields 10 and 9, a DEA of 1.0 and a close of 12
								// give DIF ≈ 1.085, DEA ≈ 1.017 and MACD ≈ 0.137.
								double DEANEW = Double.valueOf( str[3])*8.0/10.0 + 2*DIFNEW/10.0;
								
								dif.add(DIFNEW);
								dea.add(DEANEW);
								macd.add(2*(DIFNEW- DEANEW));
							}else{
								//前一天无数据
								dif.add(0.0);
								dea.add(0.0);
								macd.add(0.0);
							}
							
						} else if(!StringUtil.isBlank(h) ){
							//若有值直接输出
							String [] str =StringUtil.splitString(h, ",");
							dif.add(Double.valueOf(str[2]));
							dea.add(Double.valueOf(str[3]));
							macd.add(Double.valueOf(str[4]));
						}else {
							//本次无数据
							dif.add(0.0);
							dea.add(0.0);
							macd.add(0.0);
						}
					}
					
					
				}
				//注意顺序问题，顺序输出
				for(int i=dif.size()-1;i>=0;i--){
					DIF.add(dif.get(i));
					DEA.add(dea.get(i));
					MACD.add(macd.get(i));
				}
			} catch (Exception e) {
			}
			
			
			
		}
		
		
		
		
	}

	public List<Double> getDIF() {
		return DIF;
	}

	public List<Double> getDEA() {
		return DEA;
	}

	public List<Double> getMACD() {
		return MACD;
	}

	
}
