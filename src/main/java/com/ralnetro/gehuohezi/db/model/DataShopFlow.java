/*
 * Holds one flow reading for a shop: a flowCount, a figure string, date and time strings, an hour,
 * a long timeInterval and two existence flags. shopid_timeInterval is stored as its own field, and
 * no code here builds it from shopid and timeInterval. A caller that changes either of those must
 * also update the combined key.
 */
package com.ralnetro.gehuohezi.db.model;

/**
 * 店铺当天流量
 */

public class DataShopFlow {
	
	/**
	 * A primitive long that stays 0 when the object is built through the no-argument or key-only
	 * constructor.
	 */
	private long timeInterval;

	private int flowCount;
	
	private String figure;
	
	private String date;
	
	private String time;
	
	private String shopid;
	
	
	/**
	 * The one-argument constructor sets only this key, leaving the counts, hour and timeInterval
	 * at 0 and the strings null.
	 */
	private String shopid_timeInterval;
	
	/**
	 * Not checked against time or timeInterval, and no range is enforced on it.
	 */
	private int hour;
	
	/**
	 * exist and existFigure are separate flags, and setting figure does not change existFigure.
	 */
	private boolean exist;
	
	private boolean existFigure;

	public DataShopFlow() {
	}

	public DataShopFlow(long timeInterval, int flowCount, String figure,
			String date, String time, String shopid,
			String shopid_timeInterval, int hour, boolean exist,
			boolean existFigure) {
		this.timeInterval = timeInterval;
		this.flowCount = flowCount;
		this.figure = figure;
		this.date = date;
		this.time = time;
		this.shopid = shopid;
		this.shopid_timeInterval = shopid_timeInterval;
		this.hour = hour;
		this.exist = exist;
		this.existFigure = existFigure;
	}

	public DataShopFlow(String shopid_timeInterval) {
		this.shopid_timeInterval = shopid_timeInterval;
	}

	public String getDate() {
		return date;
	}

	public boolean getExist() {
		return exist;
	}

	public boolean getExistFigure() {
		return existFigure;
	}

	public String getFigure() {
		return figure;
	}

	public int getFlowCount() {
		return flowCount;
	}

	public int getHour() {
		return hour;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopid_timeInterval() {
		return shopid_timeInterval;
	}

	public String getTime() {
		return time;
	}

	public long getTimeInterval() {
		return timeInterval;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public void setExistFigure(boolean existFigure) {
		this.existFigure = existFigure;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setFlowCount(int flowCount) {
		this.flowCount = flowCount;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopid_timeInterval(String shopid_timeInterval) {
		this.shopid_timeInterval = shopid_timeInterval;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimeInterval(long timeInterval) {
		this.timeInterval = timeInterval;
	}
	
	

	
	
}
