/*
 * Holds one summed row of shop history, keyed by shopid_key, with an int flowCount, a flows
 * string, a date string, a type code, a weather report and temperature, and existence flags. The
 * class only stores values. It computes no sum, parses no flows string and checks no type value,
 * so callers set each field and keep flowCount, flows and the flags consistent with each other.
 */
package com.ralnetro.gehuohezi.db.model;

/**
 *  week month of dataShopHistory
 */
public class DataShopHistorySum {

	private String shopid_key; //店铺id_

	private int flowCount;
	
	private String shopid;
	
	private String figure;
	
	private String dateStr; 
	
	private boolean exist;
	
	/**
	 * An int with no allowed range enforced here, and it defaults to 0 when unset.
	 */
	private int type;
	
	private String flows;
	
	/**
	 * setFlows, setReport and setTemperature do not update existFlows or existWeather, so each
	 * flag must be set explicitly.
	 */
	private boolean existFlows;
	
	private boolean existWeather;
	
	private String report;
	
	private String temperature;

	public DataShopHistorySum() {
	}

	/**
	 * Sets only the key, so flowCount and type stay 0, the strings null and the flags false.
	 */
	public DataShopHistorySum(String shopid_key) {
		this.shopid_key = shopid_key;
	}

	public DataShopHistorySum(String shopid_key, int flowCount, String shopid,
							  String figure, String dateStr, boolean exist, int type,
							  String flows, boolean existFlows, boolean existWeather, String report,
							  String temperature) {
		this.shopid_key = shopid_key;
		this.flowCount = flowCount;
		this.shopid = shopid;
		this.figure = figure;
		this.dateStr = dateStr;
		this.exist = exist;
		this.type = type;
		this.flows = flows;
		this.existFlows = existFlows;
		this.existWeather = existWeather;
		this.report = report;
		this.temperature = temperature;
	}

	public String getDateStr() {
		return dateStr;
	}

	public boolean getExist() {
		return exist;
	}

	public boolean getExistFlows() {
		return existFlows;
	}

	public boolean getExistWeather() {
		return existWeather;
	}

	public String getFigure() {
		return figure;
	}

	public int getFlowCount() {
		return flowCount;
	}

	public String getFlows() {
		return flows;
	}

	public String getReport() {
		return report;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopid_key() {
		return shopid_key;
	}

	public String getTemperature() {
		return temperature;
	}

	public int getType() {
		return type;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public void setExistFlows(boolean existFlows) {
		this.existFlows = existFlows;
	}

	public void setExistWeather(boolean existWeather) {
		this.existWeather = existWeather;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setFlowCount(int flowCount) {
		this.flowCount = flowCount;
	}

	public void setFlows(String flows) {
		this.flows = flows;
	}

	public void setReport(String report) {
		this.report = report;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopid_key(String shopid_key) {
		this.shopid_key = shopid_key;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
	
	
}
