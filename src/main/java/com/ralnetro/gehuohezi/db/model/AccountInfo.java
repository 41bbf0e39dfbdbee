/*
 * Holds one login account with its password and a remember-password flag, filled through the
 * constructors or setters with no checks on any value.
 */
package com.ralnetro.gehuohezi.db.model;

/**
 * 账号信息
 */
public class AccountInfo {

	private String account;						
	private String password;					
	private boolean isRememberPwd;				
	

	/**
	 * The no-argument and account-only constructors leave password null and isRememberPwd false
	 * until the setters run.
	 */
	public AccountInfo() {
	}

	public AccountInfo(String account) {
		this.account = account;
	}

	public AccountInfo(String account, String password, boolean isRememberPwd) {
		this.account = account;
		this.password = password;
		this.isRememberPwd = isRememberPwd;
	}

	
	public String getAccount() {
		return account;
	}
	public boolean getIsRememberPwd() {
		return isRememberPwd;
	}
	


	public String getPassword() {
		return password;
	}
	
	
	public void setAccount(String account) {
		this.account = account;
	}
	public void setIsRememberPwd(boolean isRememberPwd) {
		this.isRememberPwd = isRememberPwd;
	}
	
	
	public void setPassword(String password) {
		this.password = password;
	}
}
