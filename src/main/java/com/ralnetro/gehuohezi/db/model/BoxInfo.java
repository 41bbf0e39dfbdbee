/*
 * Describes one box by hwid, with its online state and string fields such as mac, position,
 * shopid, url, pass and version. It implements Serializable and every field is a String or
 * boolean, so an instance can be written whole with Java object serialization.
 */
package com.ralnetro.gehuohezi.db.model;

import java.io.Serializable;

/**
 * 盒子信息
 */

public class BoxInfo implements Serializable {

	
	private String  hwid;
	
	private boolean  online;
	
	private String  mac;
	
	private String  position;
	
	private String  shopid;
	
	private String  url;
	
	private String  pass;
	
	private String  version;
	
	public BoxInfo() {
	}

	/**
	 * Sets only hwid, so online stays false and every other field stays null until a setter
	 * assigns it.
	 */
	public BoxInfo(String hwid) {
		this.hwid = hwid;
	}

	public BoxInfo(String hwid, boolean online, String mac, String position,
			String shopid, String url, String pass, String version) {
		this.hwid = hwid;
		this.online = online;
		this.mac = mac;
		this.position = position;
		this.shopid = shopid;
		this.url = url;
		this.pass = pass;
		this.version = version;
	}

	public String getHwid() {
		return hwid;
	}

	public String getMac() {
		return mac;
	}

	/**
	 * Returns the primitive field, so a box whose online state was never set reports false.
	 */
	public boolean getOnline() {
		return online;
	}

	public String getPass() {
		return pass;
	}

	public String getPosition() {
		return position;
	}

	public String getShopid() {
		return shopid;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setHwid(String hwid) {
		this.hwid = hwid;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	
	
}
