/*
 * Holds one daily summary row for a shop, keyed by shopid_timestamp, with the counts person, gold
 * and flowCount, several text fields, week and month labels, weather fields and four existence
 * flags. The full constructor fills every field except position and date, which are set only
 * through setPosition and setDate. Nothing here derives the key, the date strings or the week and
 * month labels from timestamp, so a caller that sets one must keep the others in line.
 */
package com.ralnetro.gehuohezi.db.model;

import java.util.Date;

/**
 *  每天汇总数据Info
 */
public class DataShopHistory {

	/**
	 * A primitive long, so rows made by the key-only or no-argument constructor keep 0 here.
	 */
	private long timestamp;
	
	private int person;
	
	private int gold;
	
	private boolean exist;
	
	
	private String dateStr;
	
	/**
	 * flowCounts and hourCounts are Strings kept beside the int flowCount, and no code here parses
	 * them or checks that they add up to flowCount.
	 */
	private String flowCounts;
	
	private String shopid;
	
	private String figure;
	
	
	private String monthStr;
	
	private String weekIndex;
	
	private String weekStr;
	
	
	private int flowCount;
	
	
	private int dayInMon;
	
	
	private String shopid_timestamp;
	
	/**
	 * Stored as text, unlike the int counts, so any arithmetic on it needs the caller to parse it
	 * first.
	 */
	private String totalCount;
	
	private String hourCounts;
	
	private String report;
	
	private String temperature;
	
	/**
	 * existWeather, existFlow and existTotal are set independently of each other and of exist, and
	 * none of them changes when report, temperature or the counts are set.
	 */
	private boolean existWeather;
	
	private boolean existFlow;
	
	private boolean existTotal;
	

	/**
	 * Left out of both argument constructors, so it stays 0 unless setPosition is called after
	 * construction.
	 */
	private int position;
	
	/**
	 * setDate stores the given Date reference itself, so later changes to that Date object show
	 * through getDate.
	 */
	private Date date;
	

	public DataShopHistory() {
	}

	public DataShopHistory(long timestamp, int person, int gold, boolean exist,
			String dateStr, String flowCounts, String shopid, String figure,
			String monthStr, String weekIndex, String weekStr, int flowCount,
			int dayInMon, String shopid_timestamp, String totalCount,
			String hourCounts, String report, String temperature,
			boolean existWeather, boolean existFlow, boolean existTotal) {
		this.timestamp = timestamp;
		this.person = person;
		this.gold = gold;
		this.exist = exist;
		this.dateStr = dateStr;
		this.flowCounts = flowCounts;
		this.shopid = shopid;
		this.figure = figure;
		this.monthStr = monthStr;
		this.weekIndex = weekIndex;
		this.weekStr = weekStr;
		this.flowCount = flowCount;
		this.dayInMon = dayInMon;
		this.shopid_timestamp = shopid_timestamp;
		this.totalCount = totalCount;
		this.hourCounts = hourCounts;
		this.report = report;
		this.temperature = temperature;
		this.existWeather = existWeather;
		this.existFlow = existFlow;
		this.existTotal = existTotal;
	}

	/**
	 * Sets only the key, and every other field keeps its default of 0, false or null.
	 */
	public DataShopHistory(String shopid_timestamp) {
		this.shopid_timestamp = shopid_timestamp;
	}

	public Date getDate() {
		return date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public int getDayInMon() {
		return dayInMon;
	}

	public boolean getExist() {
		return exist;
	}

	public boolean getExistFlow() {
		return existFlow;
	}

	public boolean getExistTotal() {
		return existTotal;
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

	public String getFlowCounts() {
		return flowCounts;
	}

	public int getGold() {
		return gold;
	}

	public String getHourCounts() {
		return hourCounts;
	}

	public String getMonthStr() {
		return monthStr;
	}

	public int getPerson() {
		return person;
	}

	public int getPosition() {
		return position;
	}

	public String getReport() {
		return report;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopid_timestamp() {
		return shopid_timestamp;
	}

	public String getTemperature() {
		return temperature;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public String getWeekIndex() {
		return weekIndex;
	}

	public String getWeekStr() {
		return weekStr;
	}


	public void setDate(Date date) {
		this.date = date;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setDayInMon(int dayInMon) {
		this.dayInMon = dayInMon;
	}


	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public void setExistFlow(boolean existFlow) {
		this.existFlow = existFlow;
	}

	public void setExistTotal(boolean existTotal) {
		this.existTotal = existTotal;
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


	public void setFlowCounts(String flowCounts) {
		this.flowCounts = flowCounts;
	}


	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setHourCounts(String hourCounts) {
		this.hourCounts = hourCounts;
	}

	public void setMonthStr(String monthStr) {
		this.monthStr = monthStr;
	}

	public void setPerson(int person) {
		this.person = person;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setReport(String report) {
		this.report = report;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}


	public void setShopid_timestamp(String shopid_timestamp) {
		this.shopid_timestamp = shopid_timestamp;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public void setWeekIndex(String weekIndex) {
		this.weekIndex = weekIndex;
	}

	

	public void setWeekStr(String weekStr) {
		this.weekStr = weekStr;
	}

	/**
	 * Leaves out person, gold, flowCount, the count strings, the weather fields, the flags,
	 * shopid, position and date, so log output from it cannot show them. For example, a row with
	 * only shopid_timestamp set prints timestamp=0 and null for each string field shown.
	 */
	@Override
	public String toString() {
		return "DataShopHistory{" +
				"timestamp=" + timestamp +
				", dateStr='" + dateStr + '\'' +
				", figure='" + figure + '\'' +
				", monthStr='" + monthStr + '\'' +
				", weekIndex='" + weekIndex + '\'' +
				", weekStr='" + weekStr + '\'' +
				", dayInMon=" + dayInMon +
				", shopid_timestamp='" + shopid_timestamp + '\'' +
				'}';
	}
}
