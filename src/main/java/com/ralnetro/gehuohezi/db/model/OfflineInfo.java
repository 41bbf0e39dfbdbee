/*
 * Holds one cached record with an id, account, shopid, timestamp, a content string and a list of
 * macs, all stored and returned without checks.
 */
package com.ralnetro.gehuohezi.db.model;

import java.util.ArrayList;

/**
 *  本地数据库 断网缓存
 */
public class OfflineInfo {

	/**
	 * A boxed Long, which is null after the no-argument constructor.
	 */
	private Long id;
	
	private String account;
	
	private String shopid;
	
	private long timestamp;
	
	private String content;
	
	/**
	 * No constructor sets this list, so getMacs returns null until setMacs runs. setMacs keeps the
	 * caller's list itself, so later edits to that list show through getMacs.
	 */
	private ArrayList<String> macs;

	public OfflineInfo() {
	}

	public OfflineInfo(Long id) {
		this.id = id;
	}

	public OfflineInfo(Long id, String account, String shopid, long timestamp,
			String content) {
		this.id = id;
		this.account = account;
		this.shopid = shopid;
		this.timestamp = timestamp;
		this.content = content;
	}

	public String getAccount() {
		return account;
	}

	public String getContent() {
		return content;
	}

	public Long getId() {
		return id;
	}

	public ArrayList<String> getMacs() {
		return macs;
	}

	public String getShopid() {
		return shopid;
	}

	public long getTimestamp() {
		return timestamp;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMacs(ArrayList<String> macs) {
		this.macs = macs;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	
	
	
	

}
