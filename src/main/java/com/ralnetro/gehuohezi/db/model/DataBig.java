/*
 * Holds one flow summary row keyed by shopid_key, carrying the total and flowCount counts, shopid,
 * figure, two date strings, an exist flag and a long timestamp. The class only stores values.
 * Nothing here derives shopid_key from shopid or timestamp, or checks that the two date strings
 * agree, so callers keep these fields consistent.
 */
package com.ralnetro.gehuohezi.db.model;

public class DataBig {
	
	/**
	 * Set alone by the one-argument constructor, which leaves the counts and timestamp at 0, the
	 * strings null and exist false.
	 */
	private String shopid_key;
	
	private int total;
	
	private int flowCount;
	
	private String shopid;
	
	private String figure;
	
	private String dateStrDisplay;
	
	private String dateStrDown;
	
	/**
	 * A plain boolean, so a row built without it reports false.
	 */
	private boolean exist;
	
	/**
	 * A primitive long, so 0 rather than null means it was never set.
	 */
	private long timestamp;

	public DataBig() {
	}

	public DataBig(String shopid_key) {
		this.shopid_key = shopid_key;
	}

	public DataBig(String shopid_key, int total, int flowCount, String shopid,
			String figure, String dateStrDisplay, String dateStrDown,
			boolean exist, long timestamp) {
		this.shopid_key = shopid_key;
		this.total = total;
		this.flowCount = flowCount;
		this.shopid = shopid;
		this.figure = figure;
		this.dateStrDisplay = dateStrDisplay;
		this.dateStrDown = dateStrDown;
		this.exist = exist;
		this.timestamp = timestamp;
	}

	public String getDateStrDisplay() {
		return dateStrDisplay;
	}

	public String getDateStrDown() {
		return dateStrDown;
	}

	public boolean getExist() {
		return exist;
	}

	public String getFigure() {
		return figure;
	}

	public int getFlowCount() {
		return flowCount;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopid_key() {
		return shopid_key;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getTotal() {
		return total;
	}

	public void setDateStrDisplay(String dateStrDisplay) {
		this.dateStrDisplay = dateStrDisplay;
	}

	public void setDateStrDown(String dateStrDown) {
		this.dateStrDown = dateStrDown;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setFlowCount(int flowCount) {
		this.flowCount = flowCount;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopid_key(String shopid_key) {
		this.shopid_key = shopid_key;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	
	

}
