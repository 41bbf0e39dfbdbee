/*
 * Carries one area record keyed by code, with sheng, di, xian, name and an int level, all set
 * through the constructors or setters without validation.
 */
package com.ralnetro.gehuohezi.db.model;

/**
 * 地区
 */
public class AreaInfo {
	
	private String code;
	
	private String sheng;
	
	private String di;
	
	private String xian;
	
	private String name;
	
	private int level; 

	public AreaInfo() {
	}

	/**
	 * Only code is set here, so the other strings stay null and level stays 0.
	 */
	public AreaInfo(String code) {
		this.code = code;
	}

	public AreaInfo(String code, String sheng, String di, String xian,
			String name, int level) {
		this.code = code;
		this.sheng = sheng;
		this.di = di;
		this.xian = xian;
		this.name = name;
		this.level = level;
	}

	public String getCode() {
		return code;
	}

	public String getDi() {
		return di;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getSheng() {
		return sheng;
	}

	/**
	 * Returns the same value as getName, so setName changes what both accessors report.
	 */
	public String getText() {
		return getName(); 
	}

	public String getXian() {
		return xian;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDi(String di) {
		this.di = di;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSheng(String sheng) {
		this.sheng = sheng;
	}

	public void setXian(String xian) {
		this.xian = xian;
	}

}
