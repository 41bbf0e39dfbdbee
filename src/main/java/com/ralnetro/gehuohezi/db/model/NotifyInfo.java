/*
 * Carries one notification record with a boxed Long id, an int type, a long timestamp and string
 * fields sw_version, fota_type, key_size, aes_key, file_size, des, url and md5, plus device_imei,
 * applyer_name, response_message and a Boolean is_approve. It implements Serializable, and every
 * field is a primitive, String, Long or Boolean, so the whole record can pass through Java object
 * serialization. Values enter through the constructors or setters with no checks.
 */
package com.ralnetro.gehuohezi.db.model;

import java.io.Serializable;

/**
 *  通知信息
 */
public class NotifyInfo implements Serializable {

	/**
	 * A boxed Long, so null can mark a record without an id, as happens after the no-argument
	 * constructor.
	 */
	private Long id;
	
	private int type;
	
	private long timestamp;
	
	private String sw_version;
	
	private String fota_type;
	
	/**
	 * key_size and file_size are kept as Strings, so callers parse them before using them as
	 * numbers. Nothing here checks them against aes_key or any file.
	 */
	private String key_size;
	
	
	private String aes_key;
	
	private String file_size;
	
	private String des;
	
	
	private String url;
	
	/**
	 * Stored as text only, and no code here computes or compares a digest.
	 */
	private String md5;
	
	private String device_imei;
	
	
	private String applyer_name;
	
	private String response_message;
	
	/**
	 * A Boolean rather than a boolean, so it has three states: null when never set, or true or
	 * false. Unboxing a null result of getIs_approve into a boolean throws NullPointerException.
	 */
	private Boolean is_approve;

	
	public NotifyInfo() {
	}

	public NotifyInfo(Long id) {
		this.id = id;
	}

	public NotifyInfo(Long id, int type, long timestamp, String sw_version,
			String fota_type, String key_size, String aes_key,
			String file_size, String des, String url, String md5,
			String device_imei, String applyer_name, String response_message,
			Boolean is_approve) {
		this.id = id;
		this.type = type;
		this.timestamp = timestamp;
		this.sw_version = sw_version;
		this.fota_type = fota_type;
		this.key_size = key_size;
		this.aes_key = aes_key;
		this.file_size = file_size;
		this.des = des;
		this.url = url;
		this.md5 = md5;
		this.device_imei = device_imei;
		this.applyer_name = applyer_name;
		this.response_message = response_message;
		this.is_approve = is_approve;
	}

	public String getAes_key() {
		return aes_key;
	}

	public String getApplyer_name() {
		return applyer_name;
	}

	public String getDes() {
		return des;
	}

	public String getDevice_imei() {
		return device_imei;
	}

	public String getFile_size() {
		return file_size;
	}

	public String getFota_type() {
		return fota_type;
	}

	public Long getId() {
		return id;
	}

	public Boolean getIs_approve() {
		return is_approve;
	}

	public String getKey_size() {
		return key_size;
	}

	public String getMd5() {
		return md5;
	}

	public String getResponse_message() {
		return response_message;
	}

	public String getSw_version() {
		return sw_version;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAes_key(String aes_key) {
		this.aes_key = aes_key;
	}

	public void setApplyer_name(String applyer_name) {
		this.applyer_name = applyer_name;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setDevice_imei(String device_imei) {
		this.device_imei = device_imei;
	}

	public void setFile_size(String file_size) {
		this.file_size = file_size;
	}

	public void setFota_type(String fota_type) {
		this.fota_type = fota_type;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIs_approve(Boolean is_approve) {
		this.is_approve = is_approve;
	}

	public void setKey_size(String key_size) {
		this.key_size = key_size;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setResponse_message(String response_message) {
		this.response_message = response_message;
	}

	public void setSw_version(String sw_version) {
		this.sw_version = sw_version;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
	

	
	
	
}
